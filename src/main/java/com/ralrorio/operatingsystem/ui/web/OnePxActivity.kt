/*
 * Shows an activity whose window is shrunk to 1×1 px in the top-left corner, so a payment URL can
 * load in a pooled web view without being seen. open passes the URL as an extra. initView sizes
 * the window, attaches the web view, copies the app's cookies for the URL's host and then builds
 * WebManager. onDestroy shuts the manager down before the base class runs its own teardown.
 */
package com.ralrorio.operatingsystem.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.helper.IntentHelper
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.utils.CookieUtils
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import com.ralrorio.operatingsystem.widget.webview.WebPools
import com.ralrorio.operatingsystem.widget.webview.manager.WebManager
import kotlinx.android.synthetic.main.activity_one_px.*

/**
 * A 1-px window that loads the H5 WeChat payment URL out of sight; WebManager finishes it when the
 * page hands over to WeChat (a weixin:// URL).
 */
class OnePxActivity : BaseActivity() {

    private var webManager: WebManager? = null

    companion object {
        private const val KEY_PAY_BACK_URL = "pay_back_url"

        @JvmStatic
        fun open(context: Context, payBackUrl: String) {
            val intent = Intent(context, OnePxActivity::class.java)
            intent.putExtra(KEY_PAY_BACK_URL, payBackUrl)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // NEW_TASK lets open be called with an application or service context.
            IntentHelper.OpenIntent(context, intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_one_px

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }

    override fun statusLayoutVisible(visible: Boolean) {
    }

    override fun createPresenter() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // START|TOP gravity with x and y at 0 pins the window to the corner. Assigning attributes
        // back is what applies the new size.
        window.setGravity(Gravity.START or Gravity.TOP)
        window.attributes = window.attributes.also {
            it.x = 0
            it.y = 0
            it.width = 1
            it.height = 1
        }
        // A missing extra becomes "", which has no host, so no cookies are copied.
        val url = intent.getStringExtra(KEY_PAY_BACK_URL) ?: ""
        val bridgeWebView = WebPools.getInstance().acquireWebView(this)
        web_root.addView(bridgeWebView, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Cookies are copied before WebManager is built, so they are in place for the first
        // request it makes.
        CookieUtils.syncX5Cookie(this, url)
        webManager = WebManager("", url, mViewHelper!!, bridgeWebView).also { it.setContext(this) }
    }

    override fun onDestroy() {
        webManager?.onDestroy()
        webManager = null
        super.onDestroy()
    }
}
