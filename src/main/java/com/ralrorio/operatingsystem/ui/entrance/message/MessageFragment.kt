/*
 * Shows the message page in a pooled bridge WebView and asks the page to refresh its list. `setUp`
 * registers for bus events, reads the title and position arguments, and then builds the WebView.
 * It syncs cookies and wraps the view in a `WebManager`, which is later used to call the page's
 * `getMessageList` handler. That call happens on every resume and on each `MessageEvent`. A
 * `LoginEvent` tears the WebView down and builds a new one.
 */
package com.ralrorio.operatingsystem.ui.entrance.message

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.LoginEvent
import com.ralrorio.operatingsystem.data.model.MessageEvent
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.ui.base.BaseFragment
import com.ralrorio.operatingsystem.utils.CookieUtils
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView
import com.ralrorio.operatingsystem.widget.webview.WebPools
import com.ralrorio.operatingsystem.widget.webview.manager.WebManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BaseFragment() {

    private var webView: BridgeWebView? = null
    private var webManager: WebManager? = null

    private var mWebRoot: FrameLayout? = null
    private var mProgressbar: ProgressBar? = null

    private var mTitle: String? = null
    /**
     * -1 means no position was given; `parseUrl` then yields an empty URL.
     */
    private var mPosition = -1

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_POSITION = "position"

        @JvmStatic
        fun newInstance(position: Int, title: String) = MessageFragment().apply {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putInt(KEY_POSITION, position)
            arguments = args
        }
    }

    override fun setUp(view: View) {
        // Registration must happen before events arrive, or the `LoginEvent` and `MessageEvent`
        // handlers below never run.
        registerBus();
        arguments?.let {
            mTitle = it.getString(KEY_TITLE)
            mPosition = it.getInt(KEY_POSITION, -1)
        }

        viewHelper?.let {
            mWebRoot = it.getView(R.id.web_root)

            mProgressbar = it.getView(R.id.progressBar)
            mStatusLayout = it.getView(R.id.status_layout)
            // The WebView is built only when `viewHelper` exists. Until then `webManager` stays
            // null, and `notifyH5UpdateMessage` does nothing.
            loadWebView()
        }
    }

    override fun onResume() {
        super.onResume()
        notifyH5UpdateMessage()
    }

    private fun loadWebView() {
        webView = WebPools.getInstance().acquireWebView(this.activity)
        if (webView != null) {
            webView!!.id = R.id.bridgeWebView
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Inserting at index 0 puts the WebView beneath the root's other children. It is also
            // the child that `resetWebView` removes with `removeViewAt(0)`.
            mWebRoot?.addView(webView, 0, lp)
            // Cookies are synced for the target URL before `WebManager` receives that URL.
            context?.let { CookieUtils.syncX5Cookie(it, parseUrl(mPosition)) }
            viewHelper?.let {
                webManager = WebManager(mTitle, parseUrl(mPosition), it, webView!!)
            }
        }
    }

    private fun parseUrl(position: Int): String {
        var url = ""
        // Only position 1 maps to the message URL; every other position returns "".
        when (position) {
            1 -> url = ApiEndPoint.URL_MESSAGE
        }
        return url
    }

    private fun resetWebView() {
        // Destroy, remove, show progress, then reacquire: this order leaves exactly one WebView at
        // index 0 after a login.
        webView?.destroy()
        mWebRoot?.removeViewAt(0)
        mProgressbar?.visibility = View.VISIBLE
        loadWebView()

    }

    override fun onDestroy() {
        super.onDestroy()
        webManager?.onDestroy()
    }

    /**
     * No presenter is created; the page's data comes through the WebView.
     */
    override fun createPresenter() {}

    override fun getLayoutId(): Int = R.layout.fragment_web

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }

    override fun statusLayoutVisible(visible: Boolean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: LoginEvent) {
        resetWebView()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: MessageEvent) {
      // Message events trigger the same page refresh as `onResume`.
      notifyH5UpdateMessage()
    }

    /**
     *notify H5 Get message list
     */
    private fun notifyH5UpdateMessage() {
        webManager?.let {
            println("TAG   notifyH5UpdateMessage  start")
            // Calls the page handler with an empty payload and no response callback.
            it.callHandler("getMessageList", "", null)
        }
    }
}
