/*
 * Declares the contract between the login screen and its presenter. The View exposes input text,
 * button state, loading, the countdown and navigation, and the Presenter exposes the phone login,
 * third-party login and code actions.
 */
package com.ralrorio.operatingsystem.ui.login

import com.ralrorio.operatingsystem.ui.base.BasePresenter
import com.ralrorio.operatingsystem.ui.base.BaseView

interface LoginContract {
    interface View : BaseView {
        fun setWxBtnEnable(enable: Boolean)
        fun checkProtocolState(): Boolean
        fun setEditTextFilter(maxLength: Int)
        fun enabledOpt(enable: Boolean)
        fun loading(show: Boolean)
        fun getLoginView(): android.view.View?
        fun getPhoneText(): String?
        fun getVerifyCodeText(): String?
        fun openMain()
        fun startCountDownTimer()
    }

    interface Presenter : BasePresenter<View> {
        fun doPhoneLogin()
        fun doThirdLogin(loginType: Int)
        fun sendVerifyCode()
    }
}
