/*
 * Login screen that takes a phone number and a verification code, or starts a third-party login,
 * and hands each action to the LoginPresenter made in createPresenter. initView wires the text
 * watchers, the click handlers and the two clickable agreement links. The watchers cache phoneText
 * and codeText so that the login button is marked selected only when both fields are non-empty.
 * The presenter calls back through the contract methods to show loading, toggle buttons, start the
 * resend countdown or open the main screen. The work API registered in initView is unregistered in
 * onDestroy, which also cancels the countdown.
 */
package com.ralrorio.operatingsystem.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.DataManager
import com.ralrorio.operatingsystem.data.model.LoginEvent
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.helper.EntWxHelper
import com.ralrorio.operatingsystem.helper.IntentHelper
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.ui.entrance.MainActivity
import com.ralrorio.operatingsystem.ui.web.WebActivity
import com.ralrorio.operatingsystem.utils.EventBusUtil
import com.ralrorio.operatingsystem.utils.ToastEx
import com.ralrorio.operatingsystem.utils.ViewUtils
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

class LoginActivity : BaseActivity(), LoginContract.View {
    private var loadingLl: LinearLayout? = null


    /**
     * This screen has no status layout, so callers that use safe calls on it skip status
     * switching, and statusLayoutVisible does nothing.
     */
    override fun getStatusLayout(): StatusFrameLayout? = null
    override fun statusLayoutVisible(visible: Boolean) {

    }

    /**
     * Counts down 60 seconds in 1-second ticks. With 59,000 ms left, the send-code button reads 59
     * seconds and stays disabled; onFinish enables it again with resend text.
     */
    private var countDownTimer: CountDownTimer? = object : CountDownTimer(60 * 1000L, 1000) {
        override fun onFinish() {
            mViewHelper?.setEnable(true, R.id.send_code)
            mViewHelper?.setText(R.id.send_code, "重新发送")
        }

        override fun onTick(millisUntilFinished: Long) {
            mViewHelper?.setEnable(false, R.id.send_code)
            mViewHelper?.setText(R.id.send_code, "重新获取 ${millisUntilFinished / 1000}秒")
        }
    }

    lateinit var presenter: LoginContract.Presenter
    private var btnLogin: TextView? = null
    private var btnwxLogin: TextView? = null
    private var et_phone: EditText? = null
    private var et_code: EditText? = null
    private var codeText = ""
    private var phoneText = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }


    override fun initView(savedInstanceState: Bundle?) {
        EntWxHelper.createWWAPI(this)
        EntWxHelper.registerApp(this)
        mViewHelper?.let {
            loadingLl = it.getView(R.id.ll_loading)
            et_phone = it.getView(R.id.et_phone)
            et_code = it.getView(R.id.et_code)
            et_code?.addTextChangedListener(object : TextWatcher {
                // onTextChanged runs before afterTextChanged updates codeText, so this check uses
                // the new text s while phoneText holds the last stored phone value.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    btnLogin?.let { v ->
                        v.isSelected = !TextUtils.isEmpty(phoneText) && !TextUtils.isEmpty(s)
                    }
                }


                override fun afterTextChanged(s: Editable?) {
                    codeText = s.toString()

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
            })
            et_phone?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    btnLogin?.let { v ->
                        v.isSelected = !TextUtils.isEmpty(codeText) && !TextUtils.isEmpty(s)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    phoneText = s.toString()

                    // The code field's maximum length follows the phone value: one fixed phone
                    // value allows 8 characters and any other non-empty value allows 4. Clearing
                    // the phone leaves the previous limit in place.
                    s.toString().let { value ->

                        //限定测试账号输入验证码长度为8
                        if(!TextUtils.isEmpty(value)) {

                            if(value == "13000000000") {
                                setEditTextFilter(8)
                            }else {
                                setEditTextFilter(4)
                            }

                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
            })
            btnLogin = it.getView(R.id.btn_login)
            it.setClick(R.id.btn_login, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A click reaches the presenter only when ViewUtils.isInvalidClick returns
                    // false for the login button.
                    if (!ViewUtils.isInvalidClick(btnLogin ?: throw NullPointerException())) {
                        presenter.doPhoneLogin()
                    }
                }

            })
            btnwxLogin = it.getView(R.id.btn_wx)
            it.setClick(R.id.btn_wx, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!ViewUtils.isInvalidClick(btnwxLogin ?: throw NullPointerException())) {
                        // The button is disabled before the third-party login of type 1 starts so
                        // it cannot be pressed twice; onResume enables it again when the user
                        // comes back to this screen.
                        if (checkProtocolState()) {
                            setWxBtnEnable(false)
                            presenter.doThirdLogin(1)
                        }
                    }
                }

            })
            it.setClick(R.id.send_code, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!ViewUtils.isInvalidClick(it.getView(R.id.send_code))) {
                        presenter.sendVerifyCode()
                    }
                }

            })

        }

        // The span offsets index into this literal: 3 to 11 covers the first bracketed title and
        // 12 to 18 covers the second, so any change to the text must move these offsets.
        val spannable = SpannableStringBuilder("已同意《用户服务协议》及《隐私政策》")

        spannable.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.FF2D93FD)
            }

            override fun onClick(widget: View) {
                WebActivity.open(this@LoginActivity, ApiEndPoint.URL_PROTOCOL_POLICY_USER, true)
            }
        }, 3, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.FF2D93FD)
            }

            override fun onClick(widget: View) {
                WebActivity.open(this@LoginActivity, ApiEndPoint.URL_PROTOCOL_POLICY, true)
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.tip_protocol).text = spannable
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        findViewById<TextView>(R.id.tip_protocol).movementMethod = LinkMovementMethod.getInstance();

    }

    override fun onResume() {
        super.onResume()
        setWxBtnEnable(true)
    }

    override fun checkProtocolState(): Boolean {
        // Shows a toast and returns false while the agreement box is unchecked.
        if (!findViewById<CheckBox>(R.id.check_btn).isChecked) {
            ToastEx.show("请先同意并勾选协议政策")

            return false
        } else
            return true
    }

    override fun setEditTextFilter(maxLength: Int) {
        // Replaces every filter on the code field with a single length limit.
        et_code?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    override fun setWxBtnEnable(enable: Boolean) {
        mViewHelper?.setEnable(enable, R.id.btn_wx)
    }

    override fun loading(show: Boolean) {
        if (loadingLl != null) loadingLl!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun enabledOpt(enable: Boolean) {
        btnLogin?.isEnabled = enable
        btnwxLogin?.isEnabled = enable
    }

    /**
     * Returns the login button itself, or null before initView has found it.
     */
    override fun getLoginView(): View? {
        return btnLogin
    }

    override fun createPresenter() {
        presenter = LoginPresenter(DataManager.getInstance().userRepository, this)
    }

    /**
     * Returns null only when the phone field was not found; otherwise returns the trimmed text,
     * which may be empty.
     */
    override fun getPhoneText(): String? {
        return et_phone?.let {
            it.text.toString().trim()
        }
    }

    override fun getVerifyCodeText(): String? {
        return et_code?.let {
            it.text.toString().trim()
        }
    }

    override fun onDestroy() {
        // Cancels the countdown and clears the reference, so a later startCountDownTimer call does
        // nothing and no tick updates the destroyed views.
        EntWxHelper.unregisterApp(this)
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun open(context: Context): Boolean {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK lets this start from a context that is not an activity; the Boolean result
            // comes from IntentHelper.OpenIntent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return IntentHelper.OpenIntent(context, intent)
        }
    }

    override fun openMain() {
        // The main screen opens first, then LoginEvent is posted for subscribers, then this screen
        // finishes so that Back does not return to login.
        startActivity(Intent(this, MainActivity::class.java))
        EventBusUtil.post(LoginEvent())
        finish()
    }

    override fun startCountDownTimer() {
        countDownTimer?.start()
    }

}
