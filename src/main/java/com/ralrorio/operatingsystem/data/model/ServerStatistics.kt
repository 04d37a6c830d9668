/*
 * Extends BaseResponse with a single nullable SerStatistics field named data.
 */
package com.ralrorio.operatingsystem.data.model

class ServerStatistics(
    var data: SerStatistics?
) : BaseResponse()
