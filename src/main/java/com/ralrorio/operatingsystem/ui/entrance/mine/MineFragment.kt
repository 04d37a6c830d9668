/*
 * Shows the signed-in user's nickname, long name and avatar from stored preferences, and routes
 * taps to web pages, the about screen or a sign-out confirmation. setUp binds the views and fills
 * them through setUserInfo, which also creates the sign-out dialog once. A LoginEvent refreshes
 * the same fields. Confirming the dialog calls loginOut, which wipes cached user and menu data
 * before opening LoginActivity.
 */
package com.ralrorio.operatingsystem.ui.entrance.mine

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.DataManager
import com.ralrorio.operatingsystem.data.model.LoginEvent
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.aboutus.AboutUsActivity
import com.ralrorio.operatingsystem.ui.base.BaseFragment
import com.ralrorio.operatingsystem.ui.login.LoginActivity
import com.ralrorio.operatingsystem.ui.web.WebActivity
import com.ralrorio.operatingsystem.utils.image.ImageUtil
import com.ralrorio.operatingsystem.widget.FlexiImageView
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment(), MineContract.View, LoginOutDialog.LoginOutCallback {
    override fun getLayoutId(): Int = R.layout.fragment_mine
    
    override fun getStatusLayout(): StatusFrameLayout? = null

    lateinit var minePresenter: MineContract.Presenter

    private var userName: TextView? = null
    private var longName: TextView? = null
    private var userAvatar: FlexiImageView? = null
    private var loginOutDialog: LoginOutDialog? = null

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }

    /**
     * Gives the presenter the entrance repository and this fragment as its view; the lateinit
     * field must not be read before this runs.
     */
    override fun createPresenter() {
        minePresenter = MinePresenter(
            DataManager.getInstance().entranceRepository,
            this
        )
    }

    override fun setUp(view: android.view.View) {
        registerBus()
        viewHelper?.apply {
            userName = getView(R.id.user_name)
            longName = getView(R.id.user_info)
            userAvatar = getView(R.id.user_image)
            // Runs after the three views are looked up, since it writes into them; it also creates
            // the dialog that the rl_sign_out click shows.
            setUserInfo()

            setClick(R.id.user_image, View.OnClickListener {

            })
            setClick(R.id.rl_funds, View.OnClickListener {
                //个人经费
                context?.let { WebActivity.open(it, ApiEndPoint.URL_PERSON_MONEY) }
            })
            setClick(R.id.rl_income, View.OnClickListener {
                //到账详情
                context?.let { WebActivity.open(it, ApiEndPoint.URL_PAY_AND_REC_DETAIL) }
            })
            // The dialog is handed this fragment, which implements LoginOutCallback, so confirming
            // it ends in loginOut below.
            setClick(R.id.rl_sign_out, View.OnClickListener {
                //退出登录
                loginOutDialog?.show(this@MineFragment)
            })
            setClick(R.id.rl_protocol, View.OnClickListener {
                //服务协议
                context!!.let { it1 -> AboutUsActivity.open(it1) }
            })
        }
    }

    /**
     * Resets the stored profile and all four cached menu lists, and sets the showOverlay and
     * agree_protocol flags to false, so none carry over to the next sign-in.
     */
    override fun clearLoginOutCache() {
        AndroidKit.clearUserInfo()
        AndroidKit.saveArrayList("menu_ids_list", null)
        AndroidKit.saveObjectArrayList("app_menu_list", null)
        AndroidKit.saveObjectArrayList("month_menu_list", null)
        AndroidKit.saveObjectArrayList("accumulative_menu_list", null)
        AndroidKit.setPreference("showOverlay", false)
        AndroidKit.setPreference("agree_protocol", false)
    }

    private fun setUserInfo() {
        // Each value defaults to an empty string; an empty avatar URL skips image loading and
        // shows the ic_girl drawable.
        val userIcon: String = AndroidKit.getStringPreference("user_avatar", "")
        val userNickName: String = AndroidKit.getStringPreference("nick_name", "")
        val userLongName: String = AndroidKit.getStringPreference("long_name", "")
        userName?.apply {
            text = userNickName
        }
        longName?.apply {
            text = userLongName
        }
        if (!TextUtils.isEmpty(userIcon)) {
            ImageUtil.setImage(
                null,
                null,
                this,
                userAvatar,
                userIcon,
                R.drawable.ic_girl
            )
        } else {
            userAvatar?.setImageResource(R.drawable.ic_girl)
        }

        // Created only on the first call, so a later LoginEvent refresh reuses the same dialog.
        if (loginOutDialog == null) {
            loginOutDialog = LoginOutDialog.getInstance()
        }
    }

    /**
     * Runs on the main thread for each posted LoginEvent, re-reading the stored profile into the
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: LoginEvent) {
        setUserInfo()
    }

    /**
     * If the fragment has no context, the cache is still cleared but no login screen opens.
     */
    override fun loginOut() {
        clearLoginOutCache()
        context?.let {
            LoginActivity.open(it)
        }
    }

    override fun statusLayoutVisible(visible: Boolean) {

    }
}
