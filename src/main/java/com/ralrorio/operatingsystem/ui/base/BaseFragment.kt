/*
 * Base for fragments. onCreate sends the user to login when no user_token is stored. onViewCreated
 * then applies window insets, calls createPresenter, builds a ViewHelper and calls setUp. The host
 * activity is kept in mActivity from onAttach, and messages, errors, the network check and
 * keyboard hiding are delegated to it. These calls do nothing when the host is not a BaseActivity.
 * Loading differs: the fragment owns its own progress dialog, which onDestroy dismisses along with
 * the helper and the bus registration.
 */
package com.ralrorio.operatingsystem.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.helper.doOnApplyWindowInsets
import com.ralrorio.operatingsystem.ui.login.LoginActivity
import com.ralrorio.operatingsystem.utils.DialogUtils
import com.ralrorio.operatingsystem.utils.EventBusUtil
import com.ralrorio.operatingsystem.utils.ViewHelper
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

abstract class BaseFragment : Fragment(), BaseView {
    private var mProgressDialog: ProgressDialog? = null
    var viewHelper: ViewHelper? = null
    var mStatusLayout: StatusFrameLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val  userToken  =  AndroidKit.getStringPreference("user_token", "")
        if(userToken.isNullOrEmpty()){
            // onCreate follows onAttach, so context is set here. The early return skips only
            // setHasOptionsMenu and does not stop view creation.
            LoginActivity.open(context!!)
            return
        }
        setHasOptionsMenu(false)

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun getLayoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets handling is attached before the presenter and helper are made and before setUp
        // runs.
        view.doOnApplyWindowInsets()
        createPresenter()
        viewHelper = ViewHelper(view, this)
        setUp(view)
    }

    protected abstract fun setUp(view: View)
    abstract fun createPresenter()

    override fun getContext(): Context? {
        return super.getContext();
    }

    private var mActivity: BaseActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host is not a BaseActivity. That turns the delegating methods below
        // into no-ops, and isNetworkConnected then returns false.
        if (context is BaseActivity) mActivity = context
    }


    override fun onDestroy() {
        viewHelper?.destroy()
        // Dismissed and cleared so no dialog stays referenced after the fragment is destroyed.
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
        unregisterBus()
        super.onDestroy()
    }

    override fun getBaseActivity(): BaseActivity? = mActivity

    override fun showLoading() {
        println("TAG  BaseFragment -0->>   ---  showLoading  ---  ")
        // Any earlier dialog is dismissed before a new one replaces the reference.
        mProgressDialog?.dismiss()
        mProgressDialog = DialogUtils.showLoadingDialog(context)
    }

    override fun hideLoading() {
        println("TAG  BaseFragment  -0->>   ---  hideLoading  ---  mProgressDialog -->>> $mProgressDialog")
        mProgressDialog?.let {
            if(it.isShowing){
                // hide keeps the dialog object. The next showLoading dismisses it before creating
                // a new one, and onDestroy dismisses the last one.
                it.hide()
            }
        }
    }

    override fun onError(resId: Int) {
        if (mActivity != null) mActivity!!.onError(resId)
    }

    override fun onError(message: String?) {
        if (mActivity != null) mActivity!!.onError(message)
    }

    override fun showMessage(message: String?) {
        if (mActivity != null) mActivity!!.showMessage(message)
    }

    override fun showMessage(resId: Int) {
        if (mActivity != null) mActivity!!.showMessage(resId)
    }

    override fun isNetworkConnected(): Boolean {
        if (mActivity != null) return mActivity!!.isNetworkConnected()
        return false
    }

    override fun hideKeyboard() {
        if (mActivity != null) mActivity!!.hideKeyboard()
    }

    override fun registerBus() {
        EventBusUtil.register(this)
    }

    override fun unregisterBus() {
        EventBusUtil.unregister(this)
    }
}
