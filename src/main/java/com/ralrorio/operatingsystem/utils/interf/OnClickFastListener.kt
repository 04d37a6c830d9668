/*
 * Debounces clicks: onClick forwards to the onFastClick callback only when isFastDoubleClick finds
 * the click is not a rapid repeat of the last accepted one.
 */
package com.ralrorio.operatingsystem.utils.interf

import android.view.View

/**
 * @Description: 快速点击监听器
 */
class OnClickFastListener (var onFastClick: OnFastClickListener? = null):View.OnClickListener{

    private var lastClickTime: Long = 0

    private val DELAY_TIME = 300L

    interface OnFastClickListener {
        fun onFastClick()
    }

    override fun onClick(v: View?) {
        if (!isFastDoubleClick()) {
            onFastClick?.apply {
                onFastClick?.onFastClick()
            }
        }
    }

    private fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // Ignored clicks leave lastClickTime unchanged, so clicks at 1000, 1200 and 1350 ms go
        // through, get ignored, then go through.
        if (1 <= timeD && timeD < DELAY_TIME) {
            return true
        }
        lastClickTime = time
        return false
    }
}
