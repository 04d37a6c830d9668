package com.ralrorio.operatingsystem.utils

import android.app.ProgressDialog
import android.content.Context

object DialogUtils {

    /**
     * Shows and returns an indeterminate "加载中..." dialog; null without a context.
     */
    fun showLoadingDialog(context: Context?): ProgressDialog? {
        if (context == null) return null
        val dialog = ProgressDialog(context)
        dialog.isIndeterminate = true
        dialog.setMessage("加载中...")
        // Only outside touches are ignored; the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }
}
