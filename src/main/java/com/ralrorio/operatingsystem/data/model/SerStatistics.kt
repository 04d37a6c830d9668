/*
 * Extends Statistics with consume-money, twice-enroll, deposit and target figures, each defaulting
 * to zero.
 */
package com.ralrorio.operatingsystem.data.model

class SerStatistics(
    /*增加的消费金额*/
    var addConsumeMoney: Double = 0.0,
    /*增加的二次进店量*/
    var addTwiceEnrollCustomer: Int = 0,
    /*绩效目标*/
    var performanceTarget: Double = 0.0,
    /*累计存款*/
    var totalDeposit: Double = 0.0,
    /*累计二次进店量*/
    var totalTwiceEnrollCustomer: Int = 0,
) : Statistics()
