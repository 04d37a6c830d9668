/*
 * Fetches each kind of data through ApiManager as a raw String and decides which callback method
 * receives the outcome. All four methods follow one path: enqueue the call, send transport errors
 * to onFailure and non-200 responses to onDataNotAvailable. Otherwise they turn the body into a
 * JSON object, read its "result" field, and only when that equals 1 parse the whole body into the
 * model and hand body and model to the success method. Nothing is shared between calls, and each
 * response builds its own Gson.
 */
package com.ralrorio.operatingsystem.data.entrance.source.remote

import com.google.gson.Gson
import com.ralrorio.operatingsystem.data.entrance.source.EntranceDataSource
import com.ralrorio.operatingsystem.data.model.MenuModel
import com.ralrorio.operatingsystem.data.model.ServerStatistics
import com.ralrorio.operatingsystem.data.model.StatisticsModel
import com.ralrorio.operatingsystem.data.model.UpdateModel
import com.ralrorio.operatingsystem.data.network.ApiManager
import com.ralrorio.operatingsystem.data.network.jsonObjectOf
import com.ralrorio.operatingsystem.utils.GsonUtil

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Has no fields; each method creates a fresh anonymous Retrofit callback that captures only the
 * caller's callback.
 */
class EntranceRemoteDataSource : EntranceDataSource {


    /**
     * The params map is handed to ApiManager unchanged; enqueue returns at once and the outcome
     * arrives later in onFailure or onResponse.
     */
    override fun getMenusList(params: HashMap<String, Any?>, callback: EntranceDataSource.LoadHomeMenuCallback) {
        ApiManager.getMenusList(params).enqueue(object : Callback<String> {
            // Retrofit calls this when the request could not complete or its response could not be
            // processed; the Throwable is passed on as is.
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                println("TAG getMenusList  onResponse --  url  -- ${call.request().url()}")
                println("TAG getMenusList  onResponse --  message  -- ${response.message()}")
                println("TAG getMenusList onResponse --  code     -- ${response.code()}")
                // isSuccessful covers codes 200 to 299, so a 404 or a 500 takes the outer else and
                // ends in onDataNotAvailable.
                if (response.isSuccessful) {
                    val code = response.code()
                    // A successful response other than 200 (for example 204) is reported as
                    // unavailable data; a null body reaches no callback.
                    if (code == 200) {
                        val body = response.body()
                        println("TAG getMenusList onResponse --  body     -- $body")
                        if (body != null) {
                            val gson = Gson()
                            // An empty body goes to onDataNotAvailable and one that is not a JSON
                            // object to onFailure; a missing "result" field gives null, which goes
                            // to onResultCodeNotMatch.
                            val jsonObject = callback.jsonObjectOf(gson, body, response) ?: return
                            // For a body such as {"result":1,...} this yields 1 and the model is
                            // built; for {"result":0,...} it yields 0, which takes the else
                            // branch.
                            val result: Int? = gson.fromJson(jsonObject.get("result"), Int::class.java)
                            if (result == 1) {

                                // The body is parsed a second time here, now into the full model,
                                // and the raw string is passed alongside it.
                                val data: MenuModel = GsonUtil.fromJson(body, MenuModel::class.java)
                                callback.onMenusLoaded(body, data)
                            } else {
                                // Any value other than 1, including null, is forwarded together
                                // with the response.
                                callback.onResultCodeNotMatch(result, response)
                            }
                        }
                    } else {
                        callback.onDataNotAvailable(response)
                    }
                } else {
                    callback.onDataNotAvailable(response)
                }
            }
        })
    }

    override fun getPerformanceStatistics(
        params: HashMap<String, Any?>,
        callback: EntranceDataSource.LoadHomeStatisticsCallback
    ) {
        // Both statistics methods use ApiManager.getStatistics and differ only in the flag passed
        // (false here, true in getServerPerformanceStatistics) and in the model and callback
        // method they use.
        ApiManager.getStatistics(params, false).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                println("TAG getPerformanceStatistics  onResponse --  url  -- ${call.request().url()}")
                println("TAG getPerformanceStatistics  onResponse --  message  -- ${response.message()}")
                println("TAG getPerformanceStatistics onResponse --  code     -- ${response.code()}")
                if (response.isSuccessful) {
                    val code = response.code()
                    if (code == 200) {
                        val body = response.body()
                        // Unlike getMenusList, this method logs the body only after checking that
                        // it is non-null.
                        if (body != null) {
                            println("TAG getPerformanceStatistics onResponse --  body     -- $body")
                            val gson = Gson()
                            val jsonObject = callback.jsonObjectOf(gson, body, response) ?: return
                            val result: Int? = gson.fromJson(jsonObject.get("result"), Int::class.java)
                            if (result == 1) {
                                // StatisticsModel is built from the whole body string, not from a
                                // nested field.
                                val data: StatisticsModel = GsonUtil.fromJson(body, StatisticsModel::class.java)
                                callback.onStatisticsLoaded(body, data)
                            } else {
                                callback.onResultCodeNotMatch(result, response)
                            }
                        }
                    } else {
                        // A 2xx code other than 200 ends here, the same as a non-2xx code in the
                        // outer else.
                        callback.onDataNotAvailable(response)
                    }
                } else {
                    callback.onDataNotAvailable(response)
                }
            }
        })
    }

    override fun getServerPerformanceStatistics(
        params: HashMap<String, Any?>,
        callback: EntranceDataSource.LoadHomeServerStatisticsCallback
    ) {
        // Only this method logs its parameter map before sending the request.
        println("TAG getServerPerformanceStatistics   --  params  -- ${params.toString()}")
        ApiManager.getStatistics(params, true).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                println("TAG getServerPerformanceStatistics  onResponse --  url  -- ${call.request().url()}")
                println("TAG getServerPerformanceStatistics  onResponse --  message  -- ${response.message()}")
                println("TAG getServerPerformanceStatistics onResponse --  code     -- ${response.code()}")
                if (response.isSuccessful) {
                    val code = response.code()
                    if (code == 200) {
                        val body = response.body()
                        if (body != null) {
                            println("TAG getServerPerformanceStatistics onResponse --  body     -- $body")
                            val gson = Gson()
                            // In the cases where jsonObjectOf returns null it has already reported
                            // the problem to the callback, so the return ends the handler without
                            // a second report.
                            val jsonObject = callback.jsonObjectOf(gson, body, response) ?: return
                            val result: Int? = gson.fromJson(jsonObject.get("result"), Int::class.java)
                            if (result == 1) {
                                val data: ServerStatistics = GsonUtil.fromJson(body, ServerStatistics::class.java)
                                callback.onServerStatisticsLoaded(body, data)
                            } else {
                                callback.onResultCodeNotMatch(result, response)
                            }
                        }
                    } else {
                        callback.onDataNotAvailable(response)
                    }
                } else {
                    callback.onDataNotAvailable(response)
                }
            }
        })

    }

    override fun getSysUpdateLog(
        params: HashMap<String, String?>,
        callback: EntranceDataSource.LoadHomeUpdateCallback
    ) {
        // As in the other calls, an empty body reaches onDataNotAvailable through jsonObjectOf.
        ApiManager.getUpdateLog(params).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                println("TAG getSysUpdateLog  onResponse --  url  -- ${call.request().url()}")
                println("TAG getSysUpdateLog  onResponse --  message  -- ${response.message()}")
                println("TAG getSysUpdateLog onResponse --  code     -- ${response.code()}")
                if (response.isSuccessful) {
                    val code = response.code()
                    if (code == 200) {
                        val body = response.body()
                        // The body is logged before the null check, as in getMenusList, so a null
                        // body prints as the text null.
                        println("TAG getSysUpdateLog onResponse --  body     -- $body")
                        if (body != null) {
                            val gson = Gson()
                            val jsonObject = callback.jsonObjectOf(gson, body, response) ?: return
                            val result: Int? = gson.fromJson(jsonObject.get("result"), Int::class.java)
                            if (result == 1) {
                                val data: UpdateModel = GsonUtil.fromJson(body, UpdateModel::class.java)
                                callback.onUpdateLoaded(body, data)
                            } else {
                                callback.onResultCodeNotMatch(result, response)
                            }
                        }
                    } else {
                        // A 2xx code other than 200, such as 204, arrives here and is reported as
                        // unavailable data.
                        callback.onDataNotAvailable(response)
                    }
                } else {
                    callback.onDataNotAvailable(response)
                }
            }
        })
    }
}
