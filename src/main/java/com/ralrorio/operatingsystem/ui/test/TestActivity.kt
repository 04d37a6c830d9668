/*
 * Shows a bundled asset page in a pooled bridge WebView and lets a button send data to a
 * JavaScript handler, printing its reply. initView does all the setup in order: it sets the URL,
 * applies window insets to the toolbar, wires the button, places the WebView in the root container
 * and only then builds the WebManager from those pieces.
 */
package com.ralrorio.operatingsystem.ui.test

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.helper.doOnApplyWindowInsets
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import com.ralrorio.operatingsystem.widget.ToolBarEx
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView
import com.ralrorio.operatingsystem.widget.webview.CallBackFunction
import com.ralrorio.operatingsystem.widget.webview.WebPools
import com.ralrorio.operatingsystem.widget.webview.manager.WebManager

class TestActivity : BaseActivity() {
    private var mWebRoot: FrameLayout? = null
    private var webView: BridgeWebView? = null
    private var mWebManager: WebManager? = null
    private var url: String? = null
    private var mProgressbar: ProgressBar? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun createPresenter() {

    }

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }

    override fun statusLayoutVisible(visible: Boolean) {
        TODO("Not yet implemented")
    }

    override fun initView(savedInstanceState: Bundle?) {
        url = "file:///android_asset/demo.html"
        var toolbar: ToolBarEx = findViewById(R.id.toolbar_ex)
        toolbar.doOnApplyWindowInsets()
        // The listener reads webView when tapped, not now, so it reaches the WebView assigned
        // further down; the safe call makes a tap do nothing while it is null.
        mViewHelper?.setClick(R.id.test_btn, View.OnClickListener {
            webView?.callHandler("functionInJs", "data from Java",
                CallBackFunction { data ->
                    println("TAG  reponse data from js $data")
                })
        })
        mProgressbar = mViewHelper?.getView(R.id.onekeypickup_progressbar) as ProgressBar?
        mWebRoot = mViewHelper?.getView(R.id.web_root) as FrameLayout?
        webView = WebPools.getInstance().acquireWebView(this)
        webView?.id = R.id.bridgeWebView
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        if (mWebRoot != null) {
            // Index 0 puts the WebView beneath children already in the root, so they draw on top.
            mWebRoot!!.addView(webView, 0, layoutParams);
        }

        // The !! assertions throw if the URL, view helper or WebView is null, so this must run
        // after they are set.
        mWebManager = WebManager(
            "",
            url!!,
            mViewHelper!!,
            webView!!
        )
        mWebManager?.setContext(this)
    }
}
