/*
 * Hosts the four main tabs (home, messages, workbench, mine) as fragments in R.id.container and
 * switches among them from the bottom navigation bar or from EventBus events. currentPosition is
 * the shared index into both mAllFragments and the bar's menu, so the list order must match the
 * menu order. The presenter must be built in createPresenter before initView runs, because
 * initView asks it for the version log at once. A newer version comes back through
 * openUpdatePopupWindow as a dialog.
 */
package com.ralrorio.operatingsystem.ui.entrance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.DataManager
import com.ralrorio.operatingsystem.data.model.EntraLocalEvent
import com.ralrorio.operatingsystem.data.model.LoginEvent
import com.ralrorio.operatingsystem.data.model.MessageEvent
import com.ralrorio.operatingsystem.data.model.UpdateInfo
import com.ralrorio.operatingsystem.helper.BottomNavHelper
import com.ralrorio.operatingsystem.helper.IntentHelper
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.ui.entrance.home.HomeFragment
import com.ralrorio.operatingsystem.ui.entrance.message.MessageFragment
import com.ralrorio.operatingsystem.ui.entrance.mine.MineFragment
import com.ralrorio.operatingsystem.ui.entrance.workbench.WorkbenchFragment
import com.ralrorio.operatingsystem.ui.update.dialog.UpdateTipDialog
import com.ralrorio.operatingsystem.utils.EventBusUtil
import com.ralrorio.operatingsystem.utils.locationTab
import com.ralrorio.operatingsystem.utils.selectTab
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class MainActivity : BaseActivity(), EntranceContract.View {

    /**
     * Index of the shown tab, 0 to 3; each switch passes mAllFragments[currentPosition] as the
     * fragment to hide before overwriting it.
     */
    private var currentPosition: Int = 0
    private var bottomNavigationView: BottomNavigationView? = null
    /**
     * Filled only in onResume, so tab switches and the LoginEvent handler can read it only after
     * the first resume; each resume replaces it with new fragment instances.
     */
    private lateinit var mAllFragments: ArrayList<Fragment>
    private lateinit var entrancePresenter: EntrancePresenter
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getStatusLayout(): StatusFrameLayout? = null

    override fun statusLayoutVisible(visible: Boolean) {}

    override fun initView(savedInstanceState: Bundle?) {
        // Registers this activity for the EntraLocalEvent and LoginEvent handlers below.
        registerBus()
        //检测是否有新版本
        entrancePresenter.updateVersionLog(HashMap())

        bottomNavigationView = mViewHelper?.getView(R.id.bottom_navigation)
        bottomNavigationView?.apply {
            BottomNavHelper.closeAnimation(this)
            // Reselecting the shown tab does nothing, and while this listener is set the selected
            // listener below is not called for it.
            setOnNavigationItemReselectedListener {

            }

            setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.action_home -> {
                        // The old fragment is passed before currentPosition changes, so selectTab
                        // hides the tab that was showing.
                        selectTab(this@MainActivity, mAllFragments[0], mAllFragments[currentPosition], R.id.container)
                        currentPosition = 0
                    }
                    R.id.action_msg -> {
                        EventBusUtil.post(MessageEvent())
                        selectTab(this@MainActivity, mAllFragments[1], mAllFragments[currentPosition], R.id.container)
                        currentPosition = 1
                    }
                    R.id.action_work -> {
                        selectTab(this@MainActivity, mAllFragments[2], mAllFragments[currentPosition], R.id.container)
                        currentPosition = 2
                    }
                    R.id.action_mine -> {
                        selectTab(this@MainActivity, mAllFragments[3], mAllFragments[currentPosition], R.id.container)
                        currentPosition = 3
                    }
                    else -> return@setOnNavigationItemSelectedListener false
                }
                // Returning true marks the item as selected; the false above leaves the bar
                // unchanged for unknown ids.
                return@setOnNavigationItemSelectedListener true
            }
        }

    }

    override fun onResume() {
        super.onResume()
        with(resources) {
            mAllFragments = arrayListOf(
                HomeFragment.newInstance(),
                MessageFragment.newInstance(1, getString(R.string.message)),
                WorkbenchFragment.newInstance(),
                MineFragment.newInstance()
            )
        }

        // Every resume shows the tab at currentPosition (home at first), the one the bottom bar
        // has selected.
        locationTab(this, mAllFragments[currentPosition], R.id.container)
    }


    /**
     * Must run before initView, which calls updateVersionLog on this lateinit property.
     */
    override fun createPresenter() {
        entrancePresenter = EntrancePresenter(DataManager.getInstance().entranceRepository, this)
    }

    companion object {
        @JvmStatic
        fun open(context: Context): Boolean {
            // Returns whatever IntentHelper reports for starting the activity.
            return IntentHelper.OpenIntent(context, Intent(context, MainActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: EntraLocalEvent) {
        // event.position is used directly as a menu index, so it must be 0 to 3; selecting its
        // item switches the tab through the selected listener, hiding the one before.
        if (currentPosition != event.position) {
            bottomNavigationView?.apply { selectedItemId = menu.getItem(event.position).itemId }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: LoginEvent) {
        // Switches to home directly, then moves the bar's selection to its first item so the bar
        // and the shown tab agree.
        selectTab(this, mAllFragments[0], mAllFragments[currentPosition], R.id.container)
        currentPosition = 0
        bottomNavigationView?.apply {
            selectedItemId = menu.getItem(currentPosition).itemId
        }
    }

    override fun openUpdatePopupWindow(updateInfo: UpdateInfo) {
        // A mustUpdate of 1 is passed as true and any other value as false.
        UpdateTipDialog.newInstance(updateInfo.content, updateInfo.downloadUrl, updateInfo.mustUpdate == 1)
            .show(this)
    }


}
