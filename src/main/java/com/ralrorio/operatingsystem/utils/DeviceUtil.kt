package com.ralrorio.operatingsystem.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 屏幕与状态栏相关工具
 */
object DeviceUtil {

    /**
     * Lets the content lay out under a transparent status bar; views that must stay clear of it
     * add the inset themselves (doOnApplyWindowInsets).
     */
    fun setFullScreen(activity: Activity) {
        val window = activity.window
        // The translucent flag must be off, or statusBarColor is ignored.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Height of the display in pixels; 0 without a context.
     */
    fun getScreenHeight(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }

    /**
     * The system's status bar height in pixels; 0 without a context or when the system defines none.
     */
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource does not exist.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
