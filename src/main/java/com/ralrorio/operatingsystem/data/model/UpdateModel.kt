/*
 * Extends BaseResponse with a nullable UpdateInfo named data.
 */
package com.ralrorio.operatingsystem.data.model

class UpdateModel(
    val data: UpdateInfo?
) : BaseResponse()
