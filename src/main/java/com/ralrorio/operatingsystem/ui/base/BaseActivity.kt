/*
 * Base for screens. onCreate runs createPresenter, then sets the subclass layout, optionally goes
 * full screen, builds a ViewHelper and finally calls initView, so initView runs after the layout
 * and mViewHelper are in place. Network state comes from a lazily created ConnectivityProvider
 * that is listened to only between onStart and onStop. Each change is forwarded to the overridable
 * stateChangeCallback. The class also carries the BaseView contract for toasts, keyboard hiding
 * and event bus registration, and unregisters from the bus in onDestroy.
 */
package com.ralrorio.operatingsystem.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.login.LoginActivity
import com.ralrorio.operatingsystem.utils.DeviceUtil
import com.ralrorio.operatingsystem.utils.EventBusUtil
import com.ralrorio.operatingsystem.utils.ViewHelper

abstract class BaseActivity : AppCompatActivity(), ConnectivityProvider.ConnectivityStateListener, BaseView {
    private val provider by lazy {
        ConnectivityProvider.createProvider(this)
    }
    var mViewHelper: ViewHelper? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Reads the stored user_token preference. A null or empty token opens the login screen and
     * returns false; any other value returns true.
     */
    open fun hasLogin():Boolean{
        val  userToken  =  AndroidKit.getStringPreference("user_token", "")
        println("TAG    ONCREATE  userToken -->>> $userToken")
        if(userToken.isNullOrEmpty()){
            LoginActivity.open(this@BaseActivity)
            return  false
        }
        return  true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createPresenter()
        val id = getLayoutId();
        println("TAG    ONCREATE  id -->>> $id")
        // A layout id of 0 skips setContentView, so a subclass returning 0 gets no content view
        // from here.
        if (id != 0) setContentView(id)
        if (needFullScreen()) DeviceUtil.setFullScreen(this)
        mViewHelper = ViewHelper(this)
        println("TAG    ONCREATE  mViewHelper -->>> $mViewHelper")
        initView(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The listener is added here and removed in onStop, so a stopped screen gets no state
        // callbacks.
        provider.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        provider.removeListener(this)
    }

    open fun needFullScreen(): Boolean = true

    override fun onDestroy() {
        // Registration is left to subclasses through registerBus, but unregistering runs here
        // before the helper is destroyed and before the superclass teardown.
        unregisterBus()
        mViewHelper?.destroy()
        super.onDestroy()
    }

    /**
     * 初始化布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化视图
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 创建Presenter
     */
    abstract fun createPresenter()
    override fun isNetworkConnected(): Boolean {
        return false
    }

    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        stateChangeCallback(state)
    }

    open fun stateChangeCallback(state: ConnectivityProvider.NetworkState) {

    }

    /**
     * Extension for subclasses. It is true only for a ConnectedState whose hasInternet is true;
     * any other kind of state yields false.
     */
    fun ConnectivityProvider.NetworkState.hasInternet(): Boolean {
        return (this as? ConnectivityProvider.NetworkState.ConnectedState)?.hasInternet
                ?: false
    }

    override fun showLoading() {
        println("TAG  BaseActivity -0->>   ---  showLoading  ---  ")

    }

    override fun hideLoading() {
        println("TAG  BaseActivity -0->>   ---  hideLoading  ---  ")

    }

    override fun onError(resId: Int) {

    }

    override fun onError(message: String?) {

    }

    override fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun showMessage(message: String?) {
        // A null message falls back to a fixed generic text, so a toast is still shown.
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        else Toast.makeText(this, "一些错误", Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(resId: Int) {
        val message = getString(resId)
        showMessage(message)
    }

    /**
     * Returns the base context, not the activity instance itself.
     */
    override fun getContext(): Context? = this.baseContext

    override fun registerBus() {
        EventBusUtil.register(this)
    }

    override fun unregisterBus() {
        EventBusUtil.unregister(this)
    }

    override fun getBaseActivity(): BaseActivity? = this

}
