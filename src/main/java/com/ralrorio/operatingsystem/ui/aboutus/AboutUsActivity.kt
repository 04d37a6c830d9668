/*
 * Shows an About screen with the app version and two rows that open policy pages in WebActivity.
 * The screen has no presenter and no status layout, so those BaseActivity hooks return null or do
 * nothing. All setup happens in initView.
 */
package com.ralrorio.operatingsystem.ui.aboutus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.helper.IntentHelper
import com.ralrorio.operatingsystem.helper.doOnApplyWindowInsets
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.ui.web.WebActivity
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

import kotlinx.android.synthetic.main.activity_about_us.*

import kotlin.jvm.JvmStatic

class AboutUsActivity: BaseActivity() {
    private var versionView: TextView? = null

    companion object {
        @JvmStatic
        fun open(context: Context): Boolean {
            return IntentHelper.OpenIntent(context, Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }

    override fun statusLayoutVisible(visible: Boolean) {

    }

    override fun createPresenter() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar_ex.doOnApplyWindowInsets()
        toolbar_ex.setColorFilter(resources.getColor(R.color.black_03))
        toolbar_ex.setTitleSize(17)

        // When mViewHelper is null, neither policy row gets a click handler and the version text
        // is never set.
        mViewHelper?.setClick(R.id.fl_user_policy, object: View.OnClickListener {
            override fun onClick(v: View?) {
                // The user-policy row and the agreement row open two different ApiEndPoint urls.
                WebActivity.open(this@AboutUsActivity, ApiEndPoint.URL_PROTOCOL_POLICY_USER)
            }
        })
        mViewHelper?.setClick(R.id.fl_user_agreement, object: View.OnClickListener {
            override fun onClick(v: View?) {
                WebActivity.open(this@AboutUsActivity, ApiEndPoint.URL_PROTOCOL_POLICY)
            }
        })

        val versionNumber = AndroidKit.getVersionName()
        // The safe cast leaves versionView null if the view is missing, and the version text is
        // then skipped. For version name "1.2.0" the label reads "v1.2.0".
        versionView = mViewHelper?.getView(R.id.version_name) as TextView?
        versionView?.text = "v${versionNumber}"
    }
}
