/*
 * Runs the login screen. It checks the phone input, starts a phone-and-code login or a third-party
 * authorization, and sends verification codes. Both login paths build a parameter map and pass it
 * to requestUser, which calls the repository and turns each callback outcome into view updates.
 * The view's controls are disabled and loading is shown while a login request runs. Apart from a
 * 401, which reopens LoginActivity, every login callback ends with loading off and controls
 * re-enabled, some after a 500 ms delay.
 */
package com.ralrorio.operatingsystem.ui.login

import android.text.TextUtils
import com.ralrorio.operatingsystem.data.DataManager
import com.ralrorio.operatingsystem.data.model.UserModel
import com.ralrorio.operatingsystem.data.model.VerifyCodeModel
import com.ralrorio.operatingsystem.data.user.source.UserDataSource
import com.ralrorio.operatingsystem.data.user.source.UsersRepository
import com.ralrorio.operatingsystem.helper.EntWxHelper
import com.ralrorio.operatingsystem.utils.StringUtil
import com.tencent.wework.api.IWWAPIEventHandler
import com.tencent.wework.api.model.BaseMessage
import com.tencent.wework.api.model.WWAuthMessage
import retrofit2.Response

class LoginPresenter(
    private val usersRepository: UsersRepository,
    override var view: LoginContract.View

) : LoginContract.Presenter {

    /**
     * The checks run in order (empty phone, phone format, empty code), and the first one that
     * fails shows its message and stops. If the protocol is not accepted, no request is made and
     * this method shows nothing.
     */
    override fun doPhoneLogin() {
        if (TextUtils.isEmpty(view.getPhoneText())) {
            view.showMessage("手机号不为空！")
            return
        }

        if (!StringUtil.isPhoneStr(view.getPhoneText())) {
            view.showMessage("手机号格式不合法！")
            return
        }

        if (TextUtils.isEmpty(view.getVerifyCodeText())) {
            view.showMessage("验证码不为空！")
            return
        }

        if (view.checkProtocolState()) {
            view.loading(true)
            view.enabledOpt(false)
            // The earlier isEmpty checks already rejected null or empty values, so phone and code
            // both reach the map here.
            val params = HashMap<String, String>()
            view.getPhoneText()?.let { params["phone"] = it }
            view.getVerifyCodeText()?.let { params["code"] = it }
            params["loginFrom"] = "mobile_android"

            requestUser(isThird = false, params = params)
        }
    }

    /**
     * If there is no base activity, nothing happens. The authorization result arrives later,
     * through handleResp.
     */
    override fun doThirdLogin(loginType: Int) {
        view.getBaseActivity()?.let {
            EntWxHelper.authLogin(it, object : IWWAPIEventHandler {
                override fun handleResp(resp: BaseMessage) {
                    println("TAG  code: -->>>> ${resp.type}")
                    if (resp is WWAuthMessage.Resp) {
                        // errCode 0 exchanges the returned code for a login. -1 and 1 show a
                        // message and restore the controls. Any other code is ignored and leaves
                        // the view as it was.
                        when (resp.errCode) {
                            0 -> {
                                view.loading(true)
                                view.enabledOpt(false)
                                println("TAG  code: -->>>> ${resp.code}")

                                val params = hashMapOf<String, String>()
                                params["codeType"] = "op"
                                params["code"] = resp.code
                                params["loginFrom"] = "mobile_android"

                                requestUser(isThird = true, params = params)
                            }
                            -1 -> {
                                view.showMessage("授权取消")
                                view.loading(false)
                                view.enabledOpt(true)
                            }
                            1 -> {
                                view.showMessage("授权失败")
                                view.loading(false)
                                view.enabledOpt(true)
                            }
                            else -> {

                            }
                        }
                    }

                }

            })

        }
    }

    /**
     * isThird is passed to the repository unchanged.
     */
    private fun requestUser(isThird: Boolean, params: HashMap<String, String>) {
        usersRepository.getUser(isThird, params, object : UserDataSource.LoadUsersCallback {
            override fun onUsersLoaded(body: String, user: UserModel) {
                // A result of 1 with non-null data stores both the raw body and the parsed data,
                // then opens the main screen. A result of 1 with null data only resets the view.
                // Any other result shows the server message.
                if (user.result == 1) {
                    if (user.data != null) {
                        DataManager.getInstance().updateUserInfo(body, user.data!!)
                        view.hideKeyboard()
                        view.showMessage("登录成功")
                        view.openMain()
                    }
                } else {
                    view.showMessage(user.message)
                }
                view.loading(false)
                view.enabledOpt(true)
            }

            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                // A 401 reopens LoginActivity without resetting loading, and it throws if the view
                // has no context.
                when(result) {
                    401 -> {
                        LoginActivity.open(view.getContext() ?: throw NullPointerException())
                    }
                    40016 -> {
                        // The reset and message run 500 ms later, and only if getLoginView returns
                        // a view. If it returns none, the view stays in its loading state.
                        view.getLoginView()?.postDelayed({
                            view.loading(false)
                            view.enabledOpt(true)
                            view.showMessage("错误的验证码！")
                        }, 500)
                    }
                    40014 -> {
                        view.getLoginView()?.postDelayed({
                            view.loading(false)
                            view.enabledOpt(true)
                            view.showMessage("用户名无效！")
                        }, 500)
                    }
                    else -> {
                        view.loading(false)
                        view.enabledOpt(true)
                    }
                }
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.loading(false)
                view.enabledOpt(true)
                view.showMessage(response.message())
            }

            override fun onFailure(t: Throwable) {
                view.loading(false)
                view.enabledOpt(true)
                view.showMessage(t.message)
            }
        })
    }

    /**
     * Only emptiness is checked here, not the phone format as in doPhoneLogin. A success starts
     * the view's countdown timer. Code mismatches other than 401 show nothing.
     */
    override fun sendVerifyCode() {

        if (TextUtils.isEmpty(view.getPhoneText())) {
            view.showMessage("手机号不为空！")
            return
        }

        val map = HashMap<String, String>()
        view.getPhoneText()?.let { map["phone"] = it }
        usersRepository.sendVerifyCode(map, object : UserDataSource.GetVerifyCodeCallback {
            override fun onVerifyCodeLoaded(verifyCode: VerifyCodeModel) {
                view.startCountDownTimer()
                view.showMessage("发送成功")
            }

            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                when(result) {
                    401 -> {
                        LoginActivity.open(view.getContext() ?: throw NullPointerException())
                    }
                }
            }

            override fun onFailure(t: Throwable) {
                view.showMessage(t.message)
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
            }

        })
    }

    override fun start() {
    }

}
