/*
 * Decides app entry from a stored consent flag. If "agree_protocol" is already true, it opens
 * MainActivity only when hasLogin() is true and then finishes. Otherwise it shows a
 * ProtocolDialog, and that dialog's choice comes back through clickOpt.
 */
package com.ralrorio.operatingsystem.ui.splash

import android.os.Bundle

import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.ui.entrance.MainActivity
import com.ralrorio.operatingsystem.ui.splash.dialog.ProtocolDialog
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

class SplashActivity : BaseActivity(), ProtocolDialog.OnProtocolClickedListener {

    private lateinit var protocolDialog: ProtocolDialog

    override fun initView(savedInstanceState: Bundle?) {
        //已同意协议则直接进入，否则弹出协议对话框
        if (AndroidKit.getBoolPreference("agree_protocol", false)) {
            if (hasLogin()) {
                MainActivity.open(this)
            }
            finish()
        } else {
            protocolDialog = ProtocolDialog.newInstance()
            if (!protocolDialog.isShow()) {
                protocolDialog.show(this)
            }
        }
    }

    override fun createPresenter() {}

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }

    override fun statusLayoutVisible(visible: Boolean) {

    }

    /**
     * Called by ProtocolDialog. A decline (use = false) stores nothing, so the dialog shows again
     * on the next launch, but the activity finishes either way.
     */
    override fun clickOpt(use: Boolean) {
        if (use) {
            AndroidKit.setPreference("agree_protocol", true)
            if (hasLogin()) {
                MainActivity.open(this)
            }
        }
        finish()
    }
}
