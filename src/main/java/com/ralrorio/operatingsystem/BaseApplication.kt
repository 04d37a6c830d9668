/*
 * Sets up process-wide state when the app starts. The framework calls attachBaseContext first,
 * which installs MultiDex and stores the application in app. Then onCreate stores the application
 * context in instance and runs init. init registers a global activity lifecycle callback, builds
 * one BridgeWebView and hands it to WebPools, notifies AndroidKit, and registers with Tencent XG
 * push. Memory callbacks are passed on to Glide, and onTerminate undoes the AndroidKit and
 * lifecycle registrations.
 */
package com.ralrorio.operatingsystem

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.util.Log
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.helper.GlobalActivityLifecycleCallbacks
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView
import com.ralrorio.operatingsystem.widget.webview.WebPools
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

class BaseApplication : Application() {


    override fun onCreate() {
        super.onCreate()
        // instance is assigned before init so that getContext is usable while initialization runs;
        // reading it any earlier throws UninitializedPropertyAccessException.
        instance = applicationContext
        init()

        println("TAG  启动app    oncreate")
    }

    private fun init() {
        registerActivityLifecycleCallbacks()
        preLoadWebView()
        AndroidKit.onApplicationCreate(this);

        //初始化信鸽推送
        initXGPush();
    }

    /**
     * Assigned only in registerActivityLifecycleCallbacks, so unregistering before that would
     * throw on the uninitialized lateinit.
     */
    private lateinit var activityLifecycleCallbacks: GlobalActivityLifecycleCallbacks

    private fun registerActivityLifecycleCallbacks() {
        activityLifecycleCallbacks = GlobalActivityLifecycleCallbacks()
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private fun unregisterActivityLifecycleCallbacks() {
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private fun preLoadWebView() {
        val s = System.currentTimeMillis()
        // The view is built on a MutableContextWrapper, whose base context can later be swapped
        // with setBaseContext, and not on the bare application context.
        val view = BridgeWebView(MutableContextWrapper(applicationContext))
        // Prints how many milliseconds the WebView construction took.
        println("TAG   preLoadWebView   --->>>  " + (System.currentTimeMillis().minus(s)))
        WebPools.getInstance().recycle(view)
    }

    private fun initXGPush(){

        XGPushConfig.enableDebug(this, true)

        //小米推送注册的appId和appKey
        XGPushConfig.setMiPushAppId(applicationContext, "YOUR_MIPUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(applicationContext, "YOUR_MIPUSH_APP_KEY")

        //设置是否开启第三方推送功能
        XGPushConfig.enableOtherPush(applicationContext, true);

        // The result arrives through the callback: on success data carries the device token, and
        // on failure errCode and msg describe the error.
        XGPushManager.registerPush(this, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                Log.d("TPush", "注册成功，设备token为：$data")
                println("TPush  注册成功，设备token为：$data")
            }

            override fun onFail(data: Any?, errCode: Int, msg: String) {
                Log.d("TPush", "注册失败，错误码：$errCode,错误信息：$msg")
                println("TPush  注册失败，错误码：$errCode,错误信息：$msg")
            }
        })
    }

    companion object {
        lateinit var app: BaseApplication
        lateinit var instance: Context

        @JvmStatic
        fun getContext(): Context {
            return instance
        }
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this);
        app = this
        println("TAG  启动app    attachBaseContext")

    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).onLowMemory()
        System.gc()
    }

    /**
     * Glide trims its caches according to the given level.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
        System.gc()
    }

    override fun onTerminate() {
        AndroidKit.onApplicationTerminate();
        unregisterActivityLifecycleCallbacks()
        super.onTerminate()
    }
}
