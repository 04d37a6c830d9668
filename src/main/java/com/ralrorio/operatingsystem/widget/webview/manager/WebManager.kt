/*
 * Hosts a page in a BridgeWebView and connects it to the native screen. The constructor sets up
 * the title, chrome client, URL interception and long-press handling, then loads the URL through
 * mHelper, registers the JavaScript bridge handlers, and finally builds the WebServiceManager with
 * this object. Full-screen video and the "getBackHomePage" handler act on the Activity stored by
 * setContext. File choosing and saving images are passed on to the optional showFileChooser
 * listener. Back presses go through onBackPressed, and onDestroy tears the WebView down.
 */
package com.ralrorio.operatingsystem.widget.webview.manager

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.view.Window

import com.google.gson.Gson
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.EntraLocalEvent
import com.ralrorio.operatingsystem.data.model.HandlerReceive
import com.ralrorio.operatingsystem.data.model.ImageReceiver
import com.ralrorio.operatingsystem.data.model.PhoneReceive
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.ui.login.LoginActivity
import com.ralrorio.operatingsystem.ui.web.OnePxActivity
import com.ralrorio.operatingsystem.ui.web.WebActivity
import com.ralrorio.operatingsystem.utils.DeviceUtil
import com.ralrorio.operatingsystem.utils.EventBusUtil
import com.ralrorio.operatingsystem.utils.ViewHelper
import com.ralrorio.operatingsystem.widget.ToolBarEx
import com.ralrorio.operatingsystem.widget.webview.BridgeHandler
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView
import com.ralrorio.operatingsystem.widget.webview.CallBackFunction
import com.ralrorio.operatingsystem.widget.webview.webservice.WebServiceManager
import com.ralrorio.operatingsystem.widget.webview.webservice.model.IWebFun
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import java.lang.ref.WeakReference
import java.net.URLDecoder

/**
 * @describe web 与native 做的基本交互
 */
class WebManager(
        title: String? = "",
        var url: String,
        val mHelper: ViewHelper,
        val mWebView: BridgeWebView) : IWebFun {
    private var mWebServiceManager: WebServiceManager? = null
    private var mCallBack: CallBackFunction? = null
    /**
     * Looked up when the object is built, so mHelper's layout must contain a view with id
     * progress, or the lookup fails.
     */
    private val mProgressBar: ProgressBar = mHelper.getView(R.id.progress)

    //记录软键盘是否是显示状态
    private var mSoftInputVisible = false
    /**
     * A third of the screen height. The screen height comes from the WebView's context, which
     * already exists because mWebView is a constructor property.
     */
    private val mKeyHeight = DeviceUtil.getScreenHeight(context()) / 3
    private var weakReference: WeakReference<Activity>? = null

    /**
     * Kotlin runs property initializers and this block in the order they are written. Properties
     * declared below this block (showFileChooser, hasLoaded, lastClickTime, DELAY_TIME) get their
     * values only after it finishes, so nothing called from here may read them. The
     * WebServiceManager is built last, once the bridge handlers are registered.
     */
    init {
        if (!TextUtils.isEmpty(title)) {
            initTitle(title)
        }
        configWebClient()
        configOverrideUrlLoad()
        configWebViewLongClick()
        mHelper.setWebView(mWebView, url)
        sendTokenToWeb()
        configWebServiceManager()
    }

    /**
     * The listener's return value tells the WebView whether the long press was consumed.
     */
    private fun configWebViewLongClick() {
        mWebView.setOnLongClickListener {
            //获取webView中所点击的位置
            val result = mWebView.hitTestResult
            // Only image hits return true and consume the press. Every other type returns false,
            // so the WebView's default long-press handling still runs.
            when (result.type) {
                WebView.HitTestResult.UNKNOWN_TYPE -> false
                WebView.HitTestResult.ANCHOR_TYPE -> false//超链接
                WebView.HitTestResult.PHONE_TYPE                //电话
                -> false
                WebView.HitTestResult.GEO_TYPE -> false        //地图类型
                WebView.HitTestResult.EMAIL_TYPE -> false// 邮箱
                WebView.HitTestResult.IMAGE_TYPE,// 图片
                WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                -> { //todo 可抽出保存图片的逻辑
                    //获取当前图片的连接
                    val extra = result.extra
                    // extra holds the image's URL. If no listener is set, the safe call skips
                    // saving, but the press is still consumed.
                    showFileChooser?.savePostToAlbum(extra)
                    true
                }
                WebView.HitTestResult.IMAGE_ANCHOR_TYPE            // 带有链接的图片类型
                -> false
                WebView.HitTestResult.SRC_ANCHOR_TYPE              //带有链接的图片类型 file://
                -> false
                WebView.HitTestResult.EDIT_TEXT_TYPE -> false      //编辑框
                else -> false
            }
        }
    }

    /**
     * Callbacks the host supplies. Chooser results must go back through the given ValueCallback.
     */
    interface onShowFileChooser {
        fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams)

        fun openFileChooser(uploadMsg: ValueCallback<Uri>)

        fun savePostToAlbum(path: String)
    }

    /**
     * Null means file-chooser requests and long-press image saves do nothing.
     */
    var showFileChooser: onShowFileChooser? = null


    /**
     * Only the first Activity passed is kept. Later calls are ignored while a reference exists,
     * even if that Activity has been collected. Full-screen video and the "getBackHomePage"
     * handler need this call first.
     */
    fun setContext(context: Activity) {
        if (weakReference == null) {
            weakReference = WeakReference(context)
        }

    }

    override fun context(): Context {
        return mWebView.context
    }

    /**
     * Throws ClassCastException if the WebView was not created with a BaseActivity context.
     * onBackPressed uses the same cast.
     */
    override fun activity(): BaseActivity {
        return (context() as BaseActivity)
    }

    private fun configWebClient() {
        mWebView.webChromeClient = object : WebChromeClient() {
            /**
             * 接受网页加载的标题
             */
            override fun onReceivedTitle(view: WebView, title: String) {
                initTitle(title)
            }

            /**
             * 接收web网页加载的进度
             */
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The WebView reports progress from 0 to 100. When it reaches 100, the bar is
                // hidden after a 100 ms delay. Nothing in this client makes it visible again.
                mProgressBar.progress = progress
                if (progress == 100) {
                    mHelper.postDelay(Runnable { mProgressBar.visibility = View.GONE }, 100)
                }
                super.onProgressChanged(view, progress)
            }

            //不可删除，做为判断进行 监听全屏播放
            var mCustomView: View? = null
            var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null
            // These fields keep the Activity's orientation and system UI flags from before full
            // screen, so onHideCustomView can restore them.
            var mOriginalOrientation: Int = 0
            var mOriginalSystemUiVisibility: Int = 0

            var mVideoView: View? = null
            var mNormalView: View? = null

            // If a custom view is already showing, this request only hides the current one and
            // returns. The new view is not attached and its callback is not stored. Without an
            // Activity from setContext, the view is recorded but never added to the screen.
            override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
                if (mCustomView != null) {
                    onHideCustomView()
                    return
                }
                mCustomView = view
                if (weakReference != null) {
                    val activity: Activity? = weakReference?.get()
                    activity?.let {
                        //获取原状态
                        mOriginalOrientation = activity.requestedOrientation
                        activity.window.decorView.let {
                            mOriginalSystemUiVisibility = activity.window.decorView.systemUiVisibility
                        }
                        (activity.window.decorView as FrameLayout).addView(mCustomView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//设置全屏的相关属性
                        // Set after the view is added, so the full-screen flags apply while the
                        // video fills the decor view.
                        activity.window.decorView.systemUiVisibility = FULL_SCREEN_SETTING//自定义全屏设置
                        //屏幕方向跟随用户设置
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                        // When the system bars change, for example after a swipe brings them back,
                        // updateControls puts the layout and full-screen flags back.
                        mCustomView?.setOnSystemUiVisibilityChangeListener(object : View.OnSystemUiVisibilityChangeListener {
                            override fun onSystemUiVisibilityChange(i: Int) {
                                updateControls(activity.window)
                            }
                        })
                    }
                }
                mCustomViewCallback = callback
            }

            // Gives the custom view a zero-margin, match-parent layout and reapplies
            // FULL_SCREEN_SETTING on the window's decor view. It relies on mCustomView being
            // attached, since its layout params are cast to FrameLayout.LayoutParams.
            fun updateControls(window: Window) {
                var params: FrameLayout.LayoutParams = mCustomView!!.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = 0
                params.topMargin = 0
                params.leftMargin = 0
                params.rightMargin = 0
                params.height = FrameLayout.LayoutParams.MATCH_PARENT
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                mCustomView!!.layoutParams = params
                val decorView = window.decorView
                decorView.systemUiVisibility = FULL_SCREEN_SETTING
            }

            // Removes the video view and restores the saved UI flags. Orientation is first set to
            // the saved value and then to SCREEN_ORIENTATION_USER, so it ends as
            // SCREEN_ORIENTATION_USER. If no Activity is held, nothing changes and mCustomView
            // stays set.
            override fun onHideCustomView() {
                if (weakReference != null) {
                    val activity: Activity? = weakReference?.get()
                    activity?.let {
                        (activity.window.decorView as FrameLayout).removeView(mCustomView)
                        mCustomView = null
                        activity.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
                        //重置成原来的状态
                        activity.requestedOrientation = mOriginalOrientation
                        // Tells the WebView the custom view is gone. The callback is then cleared
                        // so a later show starts fresh.
                        mCustomViewCallback!!.onCustomViewHidden()
                        mCustomViewCallback = null
                        //屏幕方向跟随用户设置
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                    }
                }
            }

            //                  end 配置全屏播放
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                                           fileChooserParams: FileChooserParams): Boolean {
                // Returns true whether or not a listener handled the request.
                if (showFileChooser != null) {
                    showFileChooser?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
                return true
            }

            // Each openFileChooser overload drops acceptType and capture and forwards to the
            // one-argument version.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                openFileChooser(uploadMsg)
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                openFileChooser(uploadMsg)
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                if (showFileChooser != null) {
                    showFileChooser?.openFileChooser(uploadMsg)
                }
            }
        }
    }

    private var hasLoaded = false

    /**
     * Routes every URL the bridge asks about through handleH5WxPayIntercept and watches finished
     * page loads.
     */
    private fun configOverrideUrlLoad() {
        mWebView.setOnShouldOverrideUrlLoading(object : BridgeWebView.OnShouldOverrideUrlLoading {

            override fun onShouldOverrideUrlLoading(webView: WebView?, newUrl: String): Boolean {
                println("TAG  onShouldOverrideUrlLoading -> newUrl ->> $newUrl")

                return handleH5WxPayIntercept(newUrl, webView)
            }

            override fun onPageStarted(webView: WebView?, url: String?, p2: Bitmap?) {


            }

            override fun onPageFinished(webView: WebView?, newUrl: String?) {
                if (weakReference != null) {
                    var activity = weakReference?.get() as BaseActivity
                }
                if (newUrl != null) {
                    // Pages whose URL contains "login.html" are skipped, so they never set the
                    // close_activity flag below.
                    if (newUrl.contains("login.html")) {
                        return
                    }
                    if (newUrl.contains("pkgname=com.ralrorio.operatingsystem")) {
                        AndroidKit.setPreference("close_activity", true) //跳户登录之前做记录
                    }
                }
            }
        })
        println("TAG  WebManager ->  configOverrideUrlLoad ->   mWebView ->> $mWebView ")
    }

    /**
     * Handle the returning from the H5 Wx_pay.
     */
    private fun handleH5WxPayIntercept(newUrl: String, webView: WebView?): Boolean {
        if (newUrl.startsWith("weixin://")) {
            // If the hosting Activity is an OnePxActivity, it is finished before the external app
            // opens.
            if (weakReference?.get() is OnePxActivity) {
                weakReference?.get()?.finish()
            }

            webView?.let {
                with(it) {
                    val context = context
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val connector = "%3D"
                    if (newUrl.contains(connector)) {
                        val decode = URLDecoder.decode(newUrl, "UTF-8")
                        intent.data = Uri.parse(decode)
                    } else {
                        intent.data = Uri.parse(newUrl)
                    }
                    // Needed because the context may not be an Activity. Without this flag,
                    // starting an activity from a non-Activity context fails.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        context.startActivity(intent)
                        // Recorded only after startActivity succeeds. If no app handles the link,
                        // the exception skips this line.
                        AndroidKit.setPreference("back_from_wx", true)//从微信返回载H5做下记录
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device opens the pay link; the page stays as it is.
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // Loads the page again with a Referer header. The second assignment to the same key
            // replaces the first, so only the later value is sent.
            if (webView != null && newUrl.startsWith("http")) {
                val extraHeaders = HashMap<String, String>()
                extraHeaders["Referer"] = "http://test.shop.example/m"
                extraHeaders["Referer"] = "http://mobile.shop.example"
                webView.loadUrl(newUrl, extraHeaders)
            }
        }
        return true
    }

    private fun configWebServiceManager() {
        mWebServiceManager = WebServiceManager(mWebView, this)
    }

    /**
     * A null title clears the toolbar text. If the layout has no tbCommon toolbar, nothing
     * happens. The constructor calls this only for a non-empty title, while onReceivedTitle calls
     * it for every page title.
     */
    fun initTitle(title: String?) {
        val toolBarEx: ToolBarEx? = mHelper.getView<ToolBarEx>(R.id.tbCommon)
        if (toolBarEx != null) {
            if (title != null) {
                toolBarEx.setTitle(title)
            } else {
                toolBarEx.setTitle("")
            }
        }
    }

    /**
     * Returns true when the press was used up here, either by hiding the keyboard or by going back
     * in the WebView's history. It returns false when the history is empty, leaving the caller to
     * handle the back press.
     */
    override fun onBackPressed(): Boolean {
        var isBackable = true
        if (mSoftInputVisible) {
            (context() as BaseActivity).hideKeyboard()
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                isBackable = false
            }
        }
        return isBackable
    }

    override fun setCallBack(callBack: CallBackFunction) {
        mCallBack = callBack
    }

    companion object {
        /**
         * Hides the status and navigation bars and lays content out behind them. The immersive
         * flag keeps the bars hidden until the user swipes them in.
         */
        const val FULL_SCREEN_SETTING =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }


    /**
     * Starts at 0, so the first call to isValidClick always passes.
     */
    private var lastClickTime = 0L
    private val DELAY_TIME = 1000L

    /**
     * Accepts a call only if more than DELAY_TIME ms have passed since the last accepted one. Only
     * accepted calls move lastClickTime. For example, after an accepted call at 5000, a call at
     * 5800 (delta 800) is rejected and a call at 6100 (delta 1100) is accepted.
     */
    private fun isValidClick(): Boolean {
        var isValid = false
        var current = System.currentTimeMillis()
        if (current - lastClickTime > DELAY_TIME) {
            println("TAG   isInvalidClick  Delta  == ${(current - lastClickTime)}")
            isValid = true
            lastClickTime = current
        }
        return isValid


    }

    /**
     * H5 --> Native
     */
    override fun sendTokenToWeb() {

        // Registers the handlers the page can call by name. Most parse the JSON payload with Gson
        // and either post it on the event bus or open a screen. Empty payloads are ignored by the
        // handlers that check for them.
        mWebView.registerHandler("handleCallPhone",
                BridgeHandler { data, function ->
                    println("TAG  registerHandler -> ON_NATIVE_HANDLE_CALL_PHONE ->  data == $data")
                    if (!TextUtils.isEmpty(data)) {
                        val receive = Gson().fromJson(data, PhoneReceive::class.java)
                        EventBusUtil.post(receive)

                    }

                }
        )

        mWebView.registerHandler("modifyMessageRead", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction) {
                println("TAG  registerHandler -> ON_NATIVE_MODIFY_MSG_READ ->  data == $data")
                if (!TextUtils.isEmpty(data)) {

                    var receive = Gson().fromJson(data, HandlerReceive::class.java)
                    // Repeat taps within one second open only one WebActivity. The router is
                    // appended directly to the H5 base URL.
                    if (isValidClick()) {
                        WebActivity.open(context(), (ApiEndPoint.BASE_URL_H5) + receive.router)
                    }
                }
            }
        })


        //dumpSpecialPage
        mWebView.registerHandler("dumpSpecialPage", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction) {
                println("TAG  registerHandler -> ON_NATIVE_DUMP_SPECIAL_PAGE ->  data == $data")
                if (!TextUtils.isEmpty(data)) {

                    var receive = Gson().fromJson(data, HandlerReceive::class.java)
                    println("TAG  registerHandler ->  payBackUrl  == " + receive.payBackUrl)
                    OnePxActivity.open(context(), receive.payBackUrl)
                }
            }
        })

        //getTokenMethod
        mWebView.registerHandler("getTokenMethod", object : BridgeHandler {
            // Ignores the payload and the callback, and always opens the login screen.
            override fun handler(data: String?, function: CallBackFunction) {
                LoginActivity.open(mWebView.context)
            }

        })


        //返回首页
        mWebView.registerHandler("getBackHomePage", object : BridgeHandler {
            // Finishes the Activity held from setContext, if any. The event is posted even when no
            // Activity is held.
            override fun handler(data: String?, function: CallBackFunction) {
                if (weakReference != null) {
                    val activity: Activity? = weakReference?.get()
                    activity?.let {
                        activity?.finish()
                    }
                }
                EventBusUtil.post(EntraLocalEvent())

            }

        })
        //点击图片的接收到url
        mWebView.registerHandler("touchImage", BridgeHandler { data, function ->
            var receiver: ImageReceiver = Gson().fromJson(data, ImageReceiver::class.java)
            // The payload goes straight to Gson with no empty check, and the parsed ImageReceiver
            // is posted on the event bus.
            EventBusUtil.post(receiver)

        })

        // Replies to the page with a fixed string through the bridge callback.
        mWebView.registerHandler("submitFromWeb", BridgeHandler { p0, callBackFunction ->

            callBackFunction.onCallBack("submitFromWeb exe, response data 中文 from Java")

        })


    }

    /**
     * Native to H5 call: hands the handler name, data and optional callback straight to the
     * bridge.
     */
    override fun callHandler(handlerName: String, data: String?, callBack: CallBackFunction?) {
        mWebView.callHandler(handlerName, data, callBack)
    }


    /**
     * Removes child views, detaches the WebView from its parent, and clears its tag and history
     * before calling destroy(). destroy() comes last because the WebView must not be used after
     * it.
     */
    override fun onDestroy() {
        mWebView.removeAllViews()

        val parent = mWebView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(mWebView)
        }
        mWebView.tag = null
        mWebView.clearHistory()
        mWebView.destroy()
    }
}
