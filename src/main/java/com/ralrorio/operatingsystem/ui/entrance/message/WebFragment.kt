/*
 * Hosts a pooled bridge WebView for a web page chosen by position, without the event-bus wiring of
 * the message screen. `newInstance` stores the title and position as arguments, and `setUp` reads
 * them back. `setUp` then looks up the container views and calls `loadWebView`. That method adds
 * the WebView, syncs cookies for the page URL and hands the page to a `WebManager`, which is
 * released in `onDestroy`.
 */
package com.ralrorio.operatingsystem.ui.entrance.message

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.ui.base.BaseFragment
import com.ralrorio.operatingsystem.utils.CookieUtils
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView
import com.ralrorio.operatingsystem.widget.webview.WebPools
import com.ralrorio.operatingsystem.widget.webview.manager.WebManager

class WebFragment : BaseFragment() {

    private var webView: BridgeWebView? = null
    private var webManager: WebManager? = null

    private var mWebRoot: FrameLayout? = null
    private var mProgressbar: ProgressBar? = null

    private var mTitle: String? = null
    /**
     * Stays -1 when no argument is given, which makes `parseUrl` return "".
     */
    private var mPosition = -1

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_POSITION = "position"

        @JvmStatic
        fun newInstance(position: Int, title: String) = WebFragment().apply {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putInt(KEY_POSITION, position)
            arguments = args
        }
    }

    override fun setUp(view: View) {
        arguments?.let {
            mTitle = it.getString(KEY_TITLE)
            mPosition = it.getInt(KEY_POSITION, -1)
        }

        viewHelper?.let {
            mWebRoot = it.getView(R.id.web_root)

            mProgressbar = it.getView(R.id.progressBar)
            mStatusLayout = it.getView(R.id.status_layout)
            // The WebView is loaded only when `viewHelper` is available; otherwise the fragment
            // keeps no `WebManager`.
            loadWebView()
        }
    }

    private fun loadWebView() {
        webView = WebPools.getInstance().acquireWebView(this.activity)
        if (webView != null) {
            webView!!.id = R.id.bridgeWebView
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Index 0 is the slot that `resetWebView` later removes, so the pooled view must go
            // there.
            mWebRoot?.addView(webView, 0, lp)
            // Unlike the message screen, this uses `syncCookie` rather than the X5 variant, again
            // before the URL reaches `WebManager`.
            context?.let { CookieUtils.syncCookie(it, parseUrl(mPosition)) }
            viewHelper?.let {
                webManager = WebManager(mTitle, parseUrl(mPosition), it, webView!!)
            }
        }
    }

    private fun parseUrl(position: Int): String {
        var url = ""
        // Only position 3 maps to the message URL; any other position gives an empty URL.
        when (position) {
            3 -> url = ApiEndPoint.URL_MESSAGE
        }
        return url
    }

    private fun resetWebView(position: Int) {
        // Destroys the current view, removes it from slot 0, shows the progress bar, and then
        // acquires a new WebView through `loadWebView`.
        webView?.destroy()
        mWebRoot?.removeViewAt(0)
        mProgressbar?.visibility = View.VISIBLE
        loadWebView()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun createPresenter() {

    }
    override fun getStatusLayout(): StatusFrameLayout? {
        // Returns the layout found in `setUp`, or null if `setUp` has not found it yet.
        return mStatusLayout
    }

    override fun statusLayoutVisible(visible: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getLayoutId(): Int = R.layout.fragment_web


    override fun onDestroy() {
        super.onDestroy()
        // Teardown of the page goes through `WebManager`, after the base fragment's own
        // `onDestroy`.
        webManager?.onDestroy()
    }
}
