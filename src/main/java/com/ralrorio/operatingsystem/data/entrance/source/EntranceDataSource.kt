/*
 * Declares an asynchronous contract for loading menu, statistics, server statistics and update-log
 * data. Each request takes a parameter map and reports back through its own callback type. That
 * type extends the shared Callback and adds one success method, which receives both the raw
 * response body and the model parsed from it.
 */
package com.ralrorio.operatingsystem.data.entrance.source

import com.ralrorio.operatingsystem.data.model.MenuModel
import com.ralrorio.operatingsystem.data.model.ServerStatistics
import com.ralrorio.operatingsystem.data.model.StatisticsModel
import com.ralrorio.operatingsystem.data.model.UpdateModel
import com.ralrorio.operatingsystem.data.network.Callback

import java.util.HashMap

interface EntranceDataSource {

    fun getMenusList(params: HashMap<String, Any?>, callback: LoadHomeMenuCallback)

    fun getPerformanceStatistics(params: HashMap<String, Any?>, callback: LoadHomeStatisticsCallback)

    fun getServerPerformanceStatistics(params: HashMap<String, Any?>, callback: LoadHomeServerStatisticsCallback)

    /**
     * Unlike the other three requests, this one takes a map whose values are limited to nullable
     * strings.
     */
    fun getSysUpdateLog(params: HashMap<String, String?>, callback: LoadHomeUpdateCallback)


    interface LoadHomeMenuCallback : Callback {

        fun onMenusLoaded(body: String, menus: MenuModel)
    }

    interface LoadHomeStatisticsCallback : Callback {

        fun onStatisticsLoaded(body: String, statistics: StatisticsModel)
    }

    interface LoadHomeServerStatisticsCallback : Callback {

        fun onServerStatisticsLoaded(body: String, statistics: ServerStatistics)
    }

    interface LoadHomeUpdateCallback : Callback {

        fun onUpdateLoaded(body: String, updates: UpdateModel)
    }
}
