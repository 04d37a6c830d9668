/*
 * Listens to every activity's lifecycle as Application callbacks. On resume, if foreground is
 * false and the stored back_from_wx flag is true, it posts an H5WxPayReceiver event with the H5
 * WeChat pay callback type and clears the flag. It also keeps weak references to created
 * activities and drops each one on destroy.
 */
package com.ralrorio.operatingsystem.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralrorio.operatingsystem.data.model.H5WxPayReceiver
import com.ralrorio.operatingsystem.data.network.ProtocolType
import com.ralrorio.operatingsystem.utils.EventBusUtil
import java.lang.ref.WeakReference

class GlobalActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private var foreground = false
    private var paused = true

    /**
     * Weak references keep this list from holding destroyed activities in memory.
     */
    private val allActivity = arrayListOf<WeakReference<Activity>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        allActivity.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        paused = false
        val wasBackground = !foreground
        // Defaults to false when the preference was never written. Clearing it after posting means
        // one stored flag yields at most one event.
        val isH5WxSuccess = AndroidKit.getBoolPreference("back_from_wx", false)
        if (wasBackground && isH5WxSuccess) {
            EventBusUtil.post(H5WxPayReceiver(ProtocolType.H5_WXPAY_CALL_BACK))
            AndroidKit.setPreference("back_from_wx", false)
            println("TAG  ------  onActivityResumed ---")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
        if (foreground && paused) {
            foreground = false
            println("TAG  ------  onActivityPaused ---")
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // WeakReference 不按引用对象比较相等，需按其指向的 activity 移除
        allActivity.removeAll { it.get() === activity }
    }

}
