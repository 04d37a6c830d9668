/*
 * Extends BaseActivity but leaves every hook empty or at a default: it creates no presenter,
 * returns layout id 0, has no status layout, and ignores status visibility.
 */
package com.ralrorio.operatingsystem.ui.push

import android.os.Bundle
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

class AcceptPushActivity : BaseActivity() {

    override fun createPresenter() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        intent
    }

    override fun statusLayoutVisible(visible: Boolean) {

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }
}
