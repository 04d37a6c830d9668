/*
 * Declares a web-bridge module's contract: set a callback, send the token to the page, call named
 * handlers, expose the context and activity, and handle back presses and destruction.
 */
package com.ralrorio.operatingsystem.widget.webview.webservice.model

import android.content.Context

import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.widget.webview.CallBackFunction

/**
 *  web调用功能模块接口
 */
interface IWebFun {

    fun setCallBack(callBack: CallBackFunction)

    fun sendTokenToWeb()

    fun callHandler(handlerName: String, data: String?, callBack: CallBackFunction?)

    fun context(): Context

    fun activity(): BaseActivity

    fun onBackPressed(): Boolean

    fun onDestroy()
}
