/*
 * Wraps another EntranceDataSource and forwards every request to it with the same parameters and
 * callback. It adds no caching or transformation, so callers see exactly the wrapped source's
 * behaviour, and the companion keeps a single shared instance.
 */
package com.ralrorio.operatingsystem.data.entrance.source

import java.util.HashMap

class EntranceRepository(private val remoteDataSource: EntranceDataSource) :
    EntranceDataSource {

    override fun getMenusList(
        params: HashMap<String, Any?>,
        callback: EntranceDataSource.LoadHomeMenuCallback
    ) {
        remoteDataSource.getMenusList(params, callback)
    }

    override fun getPerformanceStatistics(
        params: HashMap<String, Any?>,
        callback: EntranceDataSource.LoadHomeStatisticsCallback
    ) {
        remoteDataSource.getPerformanceStatistics(params, callback)

    }

    override fun getServerPerformanceStatistics(
        params: HashMap<String, Any?>,
        callback: EntranceDataSource.LoadHomeServerStatisticsCallback
    ) {
        remoteDataSource.getServerPerformanceStatistics(params, callback)
    }

    override fun getSysUpdateLog(params: HashMap<String, String?>, callback: EntranceDataSource.LoadHomeUpdateCallback) {
        remoteDataSource.getSysUpdateLog(params, callback)
    }

    companion object {

        /**
         * The first call to getInstance fixes which data source this instance wraps. Later calls
         * return that same instance and ignore their argument.
         */
        private var instance: EntranceRepository? = null

        @JvmStatic
        fun getInstance(remoteDataSource: EntranceDataSource): EntranceRepository? {
            if (instance == null) {
                instance = EntranceRepository(remoteDataSource)
            }
            return instance
        }
    }

}
