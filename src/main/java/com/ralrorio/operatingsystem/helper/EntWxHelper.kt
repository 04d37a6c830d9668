/*
 * Holds one shared IWWAPI for WeWork sign-in. createWWAPI must run first: while wwAPI is null,
 * registerApp, unregisterApp and sendMessage are skipped through ?., and authLogin throws from the
 * !! in isInstallWx.
 */
package com.ralrorio.operatingsystem.helper

import android.content.Context
import android.widget.Toast
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.IWWAPIEventHandler
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage

/**
 * 描述： 企业微信HELPER
 */
object EntWxHelper {

    var wwAPI: IWWAPI? = null

    @JvmStatic
    fun registerApp(context: Context) {
        wwAPI?.registerApp(ApiEndPoint.SCHEMA)
    }

    @JvmStatic
    fun unregisterApp(context: Context) {
        wwAPI?.detach()
    }

    @JvmStatic
    fun createWWAPI(context: Context) {
        wwAPI = WWAPIFactory.createWWAPI(context)
    }

    @JvmStatic
    fun authLogin(context: Context, eventHandler: IWWAPIEventHandler) {
        // Without the app installed, it shows a toast and returns before any request is built.
        if (!isInstallWx()) {
            Toast.makeText(context, "请先安装企业微信", Toast.LENGTH_SHORT).show()
            return
        }
        val req = WWAuthMessage.Req()
        // Uses the same SCHEMA value that registerApp registers; the reply is delivered to
        // eventHandler.
        req.sch = ApiEndPoint.SCHEMA
        req.appId = ApiEndPoint.APPID
        req.agentId = ApiEndPoint.AGENTID

        req.state = "dd"
        wwAPI?.sendMessage(req, eventHandler)

    }

    /**
     * 企业微信是否安装
     */
    private fun isInstallWx() = wwAPI?.isWWAppInstalled!!

}
