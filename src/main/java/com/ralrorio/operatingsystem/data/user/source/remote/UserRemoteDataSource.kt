/*
 * Sends login and verification-code requests through ApiManager and delivers results through the
 * UserDataSource callbacks. Both requests follow one path: enqueue an asynchronous Retrofit String
 * call and print the URL, message and status. For HTTP 200 with a body, it then converts the body
 * to a JSON object and reads its result field. It either decodes the whole body into a model or
 * reports the result value. Transport errors go to onFailure, and other status codes go to
 * onDataNotAvailable.
 */
package com.ralrorio.operatingsystem.data.user.source.remote

import com.google.gson.Gson
import com.ralrorio.operatingsystem.data.model.UserModel
import com.ralrorio.operatingsystem.data.model.VerifyCodeModel
import com.ralrorio.operatingsystem.data.network.ApiManager
import com.ralrorio.operatingsystem.data.network.jsonObjectOf
import com.ralrorio.operatingsystem.data.user.source.UserDataSource
import com.ralrorio.operatingsystem.utils.GsonUtil

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Data source that loads users and verification codes from the network API.
 */
class UserRemoteDataSource  : UserDataSource {

    override fun getUser(
        isThird : Boolean,
        params: HashMap<String, String>,
        callback : UserDataSource.LoadUsersCallback) {

        // ApiManager.doPhoneLogin builds the call from isThird and params; enqueue runs it
        // asynchronously, and Retrofit then invokes exactly one of onFailure or onResponse.
        val api = ApiManager.doPhoneLogin(isThird, params)
        api.enqueue(object :Callback<String>{
            // Network and conversion errors arrive here and are passed to the caller unchanged.
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                println("TAG senVerifyCode  onResponse --  url  -- ${call.request().url()}")
                println("TAG  doPhoneLogin onResponse --  message  -- ${response.message()}")
                println("TAG  doPhoneLogin onResponse --  code     -- ${response.code()}")
                if(response.isSuccessful()){
                    // Only 200 is parsed; other 2xx codes are reported as unavailable data.
                    when(response.code()){
                        200 -> run {
                            val body = response.body()
                            // When a 200 response has a null body, none of the callback methods is
                            // invoked.
                            if (body != null) {
                                val gson = Gson()
                                // A null from jsonObjectOf ends the handler through return, so
                                // nothing further is sent from this method.
                                val jsonObject = callback.jsonObjectOf(gson, body, response) ?: return
                                // The "result" field decides success; a missing field yields null,
                                // which is not 1 and is passed on as a mismatch. A body that is
                                // not a JSON object goes to onFailure instead.
                                val result = gson.fromJson(jsonObject.get("result"), Int::class.java)
                                // For example, a body with result 1 is decoded whole into
                                // UserModel, while result 0 reaches onResultCodeNotMatch as 0.
                                if(result == 1){
                                    val userModel = GsonUtil.fromJson(body, UserModel::class.java)
                                    // The !! makes a null from GsonUtil.fromJson throw here
                                    // instead of calling onUsersLoaded.
                                    callback.onUsersLoaded(body,userModel!!)
                                } else {
                                    callback.onResultCodeNotMatch(result, response)
                                }
                            }
                        }
                        else -> callback.onDataNotAvailable(response)
                    }
                } else {
                    // Non-2xx codes such as 404 or 500 end here, passing along the whole response.
                    callback.onDataNotAvailable(response)
                }
            }

        })
    }

    override fun updateUser() {

    }

    override fun sendVerifyCode(
        params: HashMap<String, String>,
        callback: UserDataSource.GetVerifyCodeCallback) {
        // Follows the same flow as getUser, except that the model is VerifyCodeModel and onFailure
        // also prints the throwable's message.
        val api = ApiManager.sendVerifyCode(params)
        api.enqueue(object :Callback<String>{
            override fun onFailure(call: Call<String>, t: Throwable) {
                println("TAG  onFailure ---- ${t.message}")
                callback.onFailure(t)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                println("TAG senVerifyCode  onResponse --  url  -- ${call.request().url()}")
                println("TAG senVerifyCode  onResponse --  message  -- ${response.message()}")
                println("TAG senVerifyCode onResponse --  code     -- ${response.code()}")
                if(response.isSuccessful()){
                    // As in getUser, a successful code other than 200 is reported as unavailable
                    // data.
                    when(response.code()){
                        200 -> {
                            val body = response.body()
                            println("TAG senVerifyCode onResponse --  errorBody     -- ${body}")
                            if(body != null){
                                val gson = Gson()
                                val jsonObject = callback.jsonObjectOf(gson, body, response) ?: return
                                val result = gson.fromJson(jsonObject.get("result"), Int::class.java)
                                if(result == 1){
                                    val verifyCodeModel = GsonUtil.fromJson(body, VerifyCodeModel::class.java)
                                    // As in getUser, the !! throws on a null decode instead of
                                    // calling onVerifyCodeLoaded.
                                    callback.onVerifyCodeLoaded(verifyCodeModel!!)
                                } else {
                                    callback.onResultCodeNotMatch(result, response)
                                }
                            }
                        }
                        else -> callback.onDataNotAvailable(response)
                    }
                } else {
                    callback.onDataNotAvailable(response)
                }
            }

        })
    }

}
