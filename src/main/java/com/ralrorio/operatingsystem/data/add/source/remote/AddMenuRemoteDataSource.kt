/*
 * Sends the two menu requests through ApiManager as asynchronous Retrofit calls and sorts each
 * reply into a callback outcome. Both methods follow the same path: transport errors go to
 * onFailure, non-200 codes go to onDataNotAvailable, and a 200 body is read as JSON so that its
 * result field can be checked, with only 1 counting as success. On success the whole body is
 * parsed again into the model class and handed over together with the raw text. No state is kept
 * between calls.
 */
package com.ralrorio.operatingsystem.data.add.source.remote

import com.google.gson.Gson
import com.ralrorio.operatingsystem.data.add.AddMenu
import com.ralrorio.operatingsystem.data.add.source.AddMenuDataSource
import com.ralrorio.operatingsystem.data.model.MenuModel
import com.ralrorio.operatingsystem.data.network.ApiManager
import com.ralrorio.operatingsystem.data.network.jsonObjectOf
import com.ralrorio.operatingsystem.utils.GsonUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMenuRemoteDataSource : AddMenuDataSource {

    override fun getMenusList(params: HashMap<String, Any>, callback: AddMenuDataSource.LoadAppMenuCallback) {
        // enqueue returns at once; the anonymous callback runs later on Retrofit's callback
        // executor, which on Android is the main thread.
        ApiManager.getMenusList(params).enqueue(object : retrofit2.Callback<String> {
            // Reached when no HTTP response arrives, such as on a connection or timeout error; the
            // Throwable is passed on unchanged.
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // These prints log the request URL, status message and code for every response,
                // before any success check is made.
                println("TAG getMenusList  onResponse --  url  -- ${call.request().url()}")
                println("TAG getMenusList  onResponse --  message  -- ${response.message()}")
                println("TAG getMenusList onResponse --  code     -- ${response.code()}")
                if (response.isSuccessful) {
                    // Any other 2xx code, such as 204, is reported as unavailable data.
                    if (response.code() == 200) {
                        val body = response.body()
                        println("TAG getMenusList onResponse --  body     -- $body")
                        // A 200 reply whose body is null skips this block, so none of the
                        // callback's methods is called for it.
                        body?.let {
                            val gson = Gson()
                            // Body must be a JSON object; non-JSON text goes to onFailure.
                            val jsonObj = callback.jsonObjectOf(gson, it, response) ?: return
                            // Gson returns null here when the body has no result member, and the
                            // next check reports that case; for a body like {"result":0} the value
                            // is 0, which fails the second check instead.
                            val result = gson.fromJson(jsonObj.get("result"), Int::class.java)
                            if (result == null) {
                                //  返回操作成功码不正确
                                callback.onResultCodeNotMatch(result, response)
                                return
                            }
                            if (result != 1) {
                                //  返回操作成功码不正确
                                callback.onResultCodeNotMatch(result, response)
                                return
                            }

                            // Only reached when result is 1; the full body text is parsed into
                            // MenuModel, and the raw string is passed along with it.
                            val menuModel = GsonUtil.fromJson(it, MenuModel::class.java)
                            callback.onAppMenusLoaded(it, menuModel)
                        }
                    } else {
                        callback.onDataNotAvailable(response)
                    }
                } else {
                    // 失败处理
                    callback.onDataNotAvailable(response)
                }
            }
        })
    }

    override fun modifySwitchState(params: String, callback: AddMenuDataSource.LoadAddMenuCallback) {
        ApiManager.modifyMenuSettingMenus(params).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                println("TAG modifyMenuSettingMenus  onResponse --  url  -- ${call.request().url()}")
                println("TAG  modifyMenuSettingMenus onResponse --  message  -- ${response.message()}")
                println("TAG  modifyMenuSettingMenus onResponse --  code     -- ${response.code()}")
                if (response.isSuccessful) {
                    // Same rule as the menu list: only 200 with a non-null body and result 1
                    // reaches onAddMenuLoaded; other 2xx codes are reported as unavailable data.
                    if (response.code() == 200) {
                        response.body()?.let {
                            println("TAG  modifyMenuSettingMenus  onResponse   body ---- $it")
                            val gson = Gson()
                            val jsonObj = callback.jsonObjectOf(gson, it, response) ?: return
                            // Same extraction as in getMenusList: a missing result gives null, and
                            // any number other than 1, such as 0, is rejected before AddMenu is
                            // built.
                            val result = gson.fromJson(jsonObj.get("result"), Int::class.java)
                            if (result == null) {
                                //  返回操作成功码不正确
                                callback.onResultCodeNotMatch(result, response)
                                return
                            }
                            if (result != 1) {
                                //  返回操作成功码不正确
                                callback.onResultCodeNotMatch(result, response)
                                return
                            }
                            val addMenu = GsonUtil.fromJson(it, AddMenu::class.java)
                            callback.onAddMenuLoaded(it, addMenu)
                        }
                    } else {
                        callback.onDataNotAvailable(response)
                    }
                } else {
                    // 失败处理
                    callback.onDataNotAvailable(response)
                }
            }

            // Transport failures are forwarded as they are, the same way getMenusList handles
            // them.
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

}
