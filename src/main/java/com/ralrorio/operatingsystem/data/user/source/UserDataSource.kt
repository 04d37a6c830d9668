/*
 * Declares the user operations: login, sending an SMS verification code, and updating a user.
 * Login and code requests report their results asynchronously through nested callbacks that extend
 * the shared Callback type.
 */
package com.ralrorio.operatingsystem.data.user.source

import com.ralrorio.operatingsystem.data.model.UserModel
import com.ralrorio.operatingsystem.data.model.VerifyCodeModel
import com.ralrorio.operatingsystem.data.network.Callback

import java.util.HashMap

/**
 * Main entry point for accessing users data.
 * below are some method to implement
 * getUser
 * updateUser
 * sendVerifyCode
 */
interface UserDataSource {

    interface GetVerifyCodeCallback: Callback{
        fun onVerifyCodeLoaded(verifyCode: VerifyCodeModel)
    }
    /**
     * 发送短信验证码
     */
    fun sendVerifyCode(params: HashMap<String, String>, callback: GetVerifyCodeCallback)

    interface GetUserCallback: Callback{
        fun onUserLoaded(user: UserModel)
    }

    interface LoadUsersCallback: Callback{
        /**
         * Receives the raw JSON body together with the model parsed from that same body.
         */
        fun onUsersLoaded(body : String,user: UserModel)
    }

    /**
     * 登陆
     */
    fun getUser(isThird : Boolean, params: HashMap<String, String>, callback: LoadUsersCallback)

    fun updateUser()

}
