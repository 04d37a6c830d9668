/*
 * Holds customer counts and money totals, plus a ranking and an optional statTime string. Every
 * field has a default, so a no-argument instance can be built, and the class is open to
 * subclasses.
 */
package com.ralrorio.operatingsystem.data.model

open class Statistics(
    var addCustomer: Int = 0,
    var addMoney: Double = 0.0,
    var attendCount: Int = 0,
    var consumeMoney: Double = 0.0,
    var ranking: Int = 0,
    var statTime: String? = null,
    var totalCustomer: Int = 0,
    var totalMoney: Double = 0.0,
    var unConsumeMoney: Double = 0.0
)
