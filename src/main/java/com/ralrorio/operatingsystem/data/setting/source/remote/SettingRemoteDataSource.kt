/*
 * Posts the settings map through ApiManager and turns the Retrofit outcome into calls on the
 * caller's LoadSettingCallback. The body text is checked in three steps: it must be a JSON object,
 * its "result" must be 1, and only then is it parsed into a Setting. Network failures go to
 * onFailure, non-200 statuses go to onDataNotAvailable, and any other "result" goes to
 * onResultCodeNotMatch.
 */
package com.ralrorio.operatingsystem.data.setting.source.remote

import com.google.gson.Gson
import com.ralrorio.operatingsystem.data.network.ApiManager
import com.ralrorio.operatingsystem.data.network.jsonObjectOf
import com.ralrorio.operatingsystem.data.setting.Setting
import com.ralrorio.operatingsystem.data.setting.source.SettingDataSource
import com.ralrorio.operatingsystem.utils.GsonUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingRemoteDataSource : SettingDataSource {

    override fun modifySwitchState(params: HashMap<String, String>, callback: SettingDataSource.LoadSettingCallback) {
        // The map is posted as a JSON object, e.g. {"content": "<settings json>"}.
        ApiManager.modifyAppSettingMenus(HashMap<String, Any>(params)).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                println("TAG modifyAppSettingMenus  onResponse --  url  -- ${call.request().url()}")
                println("TAG  modifyAppSettingMenus onResponse --  message  -- ${response.message()}")
                println("TAG  modifyAppSettingMenus onResponse --  code     -- ${response.code()}")
                // isSuccessful is true for any status from 200 to 299.
                if (response.isSuccessful) {
                    // Same rule as the menu switches: only 200 with a non-null body and result 1
                    // reaches onSettingLoaded; other 2xx codes are reported as unavailable data.
                    if (response.code() == 200) {
                        // With a null body the let block is skipped and no callback method runs.
                        response.body()?.let {
                            println("TAG  modifyAppSettingMenus  onResponse   body ---- $it")
                            val gson = Gson()
                            // This return leaves onResponse itself, after jsonObjectOf has already
                            // reported an empty or non-object body.
                            val jsonObj = callback.jsonObjectOf(gson, it, response) ?: return
                            // A missing "result" key gives a null element, which Gson turns into
                            // null. {"result":1} gives 1.
                            val result = gson.fromJson(jsonObj.get("result"), Int::class.java)
                            if (result == null) {
                                //  返回操作成功码不正确
                                callback.onResultCodeNotMatch(result, response)
                                return
                            }
                            // E.g. {"result":401} is reported with 401 and the response.
                            if (result != 1) {
                                //  返回操作成功码不正确
                                callback.onResultCodeNotMatch(result, response)
                                return
                            }
                            // The whole body is parsed again into Setting, and the raw text is
                            // passed along with it.
                            val setting = GsonUtil.fromJson(it, Setting::class.java)
                            callback.onSettingLoaded(it, setting)
                        }
                    } else {
                        // E.g. a 204 No Content lands here.
                        callback.onDataNotAvailable(response)
                    }
                } else {
                    // 失败处理
                    callback.onDataNotAvailable(response)
                }
            }

            // Transport errors and cancellation reach the caller unchanged as the throwable.
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

}
