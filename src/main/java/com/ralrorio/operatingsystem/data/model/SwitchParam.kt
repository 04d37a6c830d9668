/*
 * Groups SetReqItem lists under monthly and cumulative statistics, and both lists default to null.
 */
package com.ralrorio.operatingsystem.data.model

class SwitchParam(
    var monthStatistics: ArrayList<SetReqItem>? = null,
    var cumulativeStatistics: ArrayList<SetReqItem>? = null
)
