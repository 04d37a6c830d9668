/*
 * Extends BaseResponse with a nullable ArrayList of Statistics named data.
 */
package com.ralrorio.operatingsystem.data.model

class StatisticsModel(
    var data: ArrayList<Statistics>?
) : BaseResponse()
