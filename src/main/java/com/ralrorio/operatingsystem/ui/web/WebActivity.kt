/*
 * Shows one H5 page in a pooled web view behind a toolbar. Pages that need a login close at once
 * when there is none. After setup, the activity registers for bus events: a PhoneReceive event
 * opens a call dialog, and a matching H5WxPayReceiver tells the page that payment returned. A
 * page's file request is stored, a camera/photo dialog is shown, and the chosen or captured image
 * goes back through deliverFile, which answers and clears the pending callback. savePostToAlbum
 * decodes an image on a background thread and reports the result as a message on the main thread.
 */
package com.ralrorio.operatingsystem.ui.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.H5WxPayReceiver
import com.ralrorio.operatingsystem.data.model.PhoneReceive
import com.ralrorio.operatingsystem.data.network.ProtocolType
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.helper.IntentHelper
import com.ralrorio.operatingsystem.helper.doOnApplyWindowInsets
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.ui.web.dialog.CallPhoneDialog
import com.ralrorio.operatingsystem.ui.web.dialog.CameraPhotoDialog
import com.ralrorio.operatingsystem.utils.CookieUtils
import com.ralrorio.operatingsystem.utils.IOUtil
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import com.ralrorio.operatingsystem.widget.webview.WebPools
import com.ralrorio.operatingsystem.widget.webview.manager.WebManager
import com.ralrorio.operatingsystem.widget.webview.webservice.model.JsModel
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import kotlinx.android.synthetic.main.activity_web.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.net.URL

/**
 * Shows one H5 page in a pooled BridgeWebView; hosts the page's phone-call and camera/photo dialogs.
 */
class WebActivity : BaseActivity(), CallPhoneDialog.OnCallPhoneListener,
        CameraPhotoDialog.OnDialogSelectedListener, WebManager.onShowFileChooser {

    private var webManager: WebManager? = null
    private var callPhoneDialog: CallPhoneDialog? = null
    private var cameraPhotoDialog: CameraPhotoDialog? = null

    /**
     * The page's pending file choice (one of the two, by the page's API); answered once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Only one of the two callbacks is held at a time, because each entry point first answers the
     * old one through deliverFile(null).
     */
    private var uploadMsg: ValueCallback<Uri>? = null
    /**
     * Kept from selectedCamera until onActivityResult, which reads the photo from this URI rather
     * than from the returned intent.
     */
    private var cameraUri: Uri? = null

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_WITHOUT_LOGIN = "without_login"
        /**
         * Request codes tell the two results apart in onActivityResult, which ignores any other
         * code.
         */
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_PHOTO = 2

        @JvmStatic
        fun open(context: Context, url: String): Boolean {
            // Defaults to a page that needs a login.
            return open(context, url, false)
        }

        /**
         * withoutLogin true: the page may be seen before logging in (the protocol pages).
         */
        @JvmStatic
        fun open(context: Context, url: String, withoutLogin: Boolean): Boolean {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_WITHOUT_LOGIN, withoutLogin)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return IntentHelper.OpenIntent(context, intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }

    override fun statusLayoutVisible(visible: Boolean) {
    }

    override fun createPresenter() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a login the login screen is opened instead (hasLogin does that).
        if (!intent.getBooleanExtra(KEY_WITHOUT_LOGIN, false) && !hasLogin()) {
            // Finishing before registerBus and before a web view is acquired means a rejected page
            // leaves no subscription and holds no pooled view.
            finish()
            return
        }
        val url = intent.getStringExtra(KEY_URL) ?: ""
        tbCommon.doOnApplyWindowInsets()
        tbCommon.setBackListener(View.OnClickListener { onBackPressed() })
        registerBus()

        val bridgeWebView = WebPools.getInstance().acquireWebView(this)
        // Gives the pooled view this screen's id, so lookups by R.id.bridgeWebView find it.
        bridgeWebView.id = R.id.bridgeWebView
        // Index 0 keeps the progress bar above the page.
        web_root.addView(bridgeWebView, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Cookies are copied before WebManager is built, so the page loads in the app's session.
        CookieUtils.syncX5Cookie(this, url)
        webManager = WebManager("", url, mViewHelper!!, bridgeWebView).also {
            it.setContext(this)
            // This activity is the listener whose overridden callbacks below receive the page's
            // file-chooser requests.
            it.showFileChooser = this
        }
    }

    override fun onBackPressed() {
        // Only a true result counts as handled; false or a null manager falls back to the
        // activity's default back handling.
        if (webManager?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // WebManager releases the web view (destroyed, not pooled: a pooled view would keep this
        // page in its back history).
        webManager?.onDestroy()
        // Cleared so later events, such as a late pay callback, find no manager and do nothing.
        webManager = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: PhoneReceive) {
        // Each event creates a new dialog; the field keeps only the latest one for callPhone and
        // callCancel to dismiss.
        callPhoneDialog = CallPhoneDialog.newInstance(event.phone).also { it.show(this) }
    }

    /**
     * Back from the WeChat H5 payment: the page is told so it can look up the payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: H5WxPayReceiver) {
        // Other receive values are ignored.
        if (event.receive == ProtocolType.H5_WXPAY_CALL_BACK) {
            webManager?.callHandler(JsModel.CallName.ON_NATIVE_PAY_SUCCEED, "", null)
        }
    }

    override fun callPhone(phone: String?) {
        callPhoneDialog?.dismiss()
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission. A null or empty number just closes the dialog.
        if (!phone.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
    }

    override fun callCancel() {
        callPhoneDialog?.dismiss()
    }

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                                   fileChooserParams: WebChromeClient.FileChooserParams) {
        // A request still pending is answered with null first, so the page is never left waiting
        // on it.
        deliverFile(null)
        this.filePathCallback = filePathCallback
        showCameraPhotoDialog()
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        deliverFile(null)
        this.uploadMsg = uploadMsg
        showCameraPhotoDialog()
    }

    private fun showCameraPhotoDialog() {
        cameraPhotoDialog = CameraPhotoDialog().also { it.show(this) }
    }

    override fun selectedCamera() {
        cameraPhotoDialog?.dismiss()
        // The current millisecond in the name keeps repeated shots apart. For example,
        // camera_1700000000000.jpg is created in the download directory.
        val photo = File(IOUtil.getParentFile(this), "camera_${System.currentTimeMillis()}.jpg")
        photo.parentFile?.mkdirs()
        // The provider must be configured to share this directory, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, AndroidKit.FILE_PROVIDER_AUTHORITY, photo)
        cameraUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The write grant lets the camera app write the full-size photo into the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        choose(intent, REQUEST_CAMERA)
    }

    override fun selectedPhoto() {
        cameraPhotoDialog?.dismiss()
        // The picker returns the chosen image's content URI in the result's data.
        choose(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO)
    }

    override fun selectedCancel() {
        cameraPhotoDialog?.dismiss()
        deliverFile(null)
    }

    private fun choose(intent: Intent, requestCode: Int) {
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            // With no app to handle the intent, the page gets null, so its file input is not left
            // pending.
            deliverFile(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests are left to super alone.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_PHOTO) return
        val uri = when {
            // A cancelled camera or picker, for example after pressing back, answers the page with
            // null.
            resultCode != RESULT_OK -> null
            // The camera result is read from the URI saved in selectedCamera.
            requestCode == REQUEST_CAMERA -> cameraUri
            else -> data?.data
        }
        deliverFile(uri)
    }

    /**
     * Answers the page's pending file choice; null means nothing was chosen.
     */
    private fun deliverFile(uri: Uri?) {
        // One URI becomes a one-element array for the newer callback, and null stays null.
        // Clearing both fields afterwards makes further calls no-ops until a new request arrives.
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        uploadMsg?.onReceiveValue(uri)
        filePathCallback = null
        uploadMsg = null
    }

    /**
     * Saves the long-pressed image (an http(s) or data: URL) to the photo album.
     */
    override fun savePostToAlbum(path: String) {
        // The download and decode block, so they run off the main thread; only the message goes
        // back through runOnUiThread.
        Thread {
            val bitmap: Bitmap? = try {
                if (path.startsWith("data:")) {
                    // For a data URL the text after the first comma is taken as Base64, e.g.
                    // "data:image/png;base64,<payload>". A payload that is not Base64 throws and
                    // is caught below.
                    val bytes = Base64.decode(path.substringAfter(','), Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } else {
                    // Any URL scheme that java.net.URL can open is read here; decodeStream returns
                    // null for data that is not an image.
                    URL(path).openStream().use { BitmapFactory.decodeStream(it) }
                }
            } catch (e: Exception) {
                // Any failure to fetch or decode ends as null, which shows the failure message.
                null
            }
            // insertImage returns null when the store rejects the image, which also counts as not
            // saved.
            val saved = bitmap != null && MediaStore.Images.Media.insertImage(contentResolver, bitmap,
                    "post_${System.currentTimeMillis()}", null) != null
            runOnUiThread { showMessage(if (saved) "图片已保存到相册" else "图片保存失败") }
        }.start()
    }
}
