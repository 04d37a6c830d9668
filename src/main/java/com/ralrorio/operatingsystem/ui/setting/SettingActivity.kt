/*
 * Shows the settings list for one panel type, either monthly (1) or accumulative (2). initView
 * builds the items from a list saved under a per-type key. If nothing is saved, it builds them
 * from the setting string array, formatted with a period word and paired with local drawables. The
 * list appears in a RecyclerView with dividers and drag support. The adapter reports switch
 * changes to this activity, which passes them to SettingPresenter. Leaving by the toolbar or the
 * back key sets RESULT_OK with "param" = 1.
 */
package com.ralrorio.operatingsystem.ui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.DataManager
import com.ralrorio.operatingsystem.data.model.SetItem
import com.ralrorio.operatingsystem.data.model.SetReqItem
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.helper.IntentHelper
import com.ralrorio.operatingsystem.helper.doOnApplyWindowInsets
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.ui.setting.decoration.DivideItemDecoration
import com.ralrorio.operatingsystem.ui.setting.helper.DragItemHelperCallBack
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import com.ralrorio.operatingsystem.widget.ToolBarEx

/**
 * 设置页面
 */
class SettingActivity : BaseActivity(), SettingAdapter.SwitchStateListener, SettingContract.View {

    companion object {
        const val PANEL_TYPE = "type"
        @JvmStatic
        fun open(context: Context, type: Int): Boolean {
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra(PANEL_TYPE, type)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return IntentHelper.OpenIntent(context, intent)
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Attributes *****************************************************
    ////////////////////////////////////////////////////////////////////////////
    private lateinit var settingRecyclerView: RecyclerView

    private lateinit var settingAdapter: SettingAdapter

    /**
     * initView fills this list before the adapter is built from it.
     */
    private val setItemList = ArrayList<SetItem>()

    /**
     * Read from the intent in initView, defaulting to 1. Any value other than 2 is handled as the
     * monthly panel.
     */
    private var type = 1

    private lateinit var presenter: SettingPresenter

    /**
     * Indexed by title position when defaults are built, so the setting string array must not have
     * more entries than this list has drawables.
     */
    private val settingDrawableIds = arrayListOf(
        R.drawable.ic_m_new,
        R.drawable.ic_m_comprehensive,
        R.drawable.ic_m_consumption,
        R.drawable.ic_m_balance,
        R.drawable.ic_m_secord,
        R.drawable.ic_m_performance,
        R.drawable.ic_m_order
    )

    ////////////////////////////////////////////////////////////////////////////
    // Override method *****************************************************
    ////////////////////////////////////////////////////////////////////////////

    override fun getLayoutId(): Int = R.layout.activity_setting


    override fun statusLayoutVisible(visible: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getStatusLayout(): StatusFrameLayout? = null


    override fun initView(savedInstanceState: Bundle?) {
        val toolbarEx = findViewById<ToolBarEx>(R.id.toolbar_ex)

        //设置边距
        toolbarEx.doOnApplyWindowInsets()

        findViewById<ToolBarEx>(R.id.toolbar_ex).apply {
            setBackListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Gives the caller the same result as onBackPressed.
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra("param", 1) })
                    finish()
                }

            })
        }
        //panel type: 1->本月，2->累计
        type = intent.getIntExtra(PANEL_TYPE, 1)
        // For example, type 2 gives the period word 累计 and the key "accumulative_menu_list". Type
        // 1, or any other value, gives 本月 and "month_menu_list".
        val period = if (type == 2) "累计" else "本月"
        val key = if (type == 2) "accumulative_menu_list" else "month_menu_list"
        val savedItems: ArrayList<SetItem>? =
            AndroidKit.getObjectArrayList(key)
        val itemTitlesArray = resources.getStringArray(R.array.setting)
        val itemDrawableIdArray = resources.obtainTypedArray(R.array.setting_icon)
        itemDrawableIdArray.recycle()
        // Clearing first keeps a repeated initView from adding the items twice.
        if (setItemList.size > 0) {
            setItemList.clear()
        }
        // With nothing saved, default items get ids 1, 2, 3 and so on. Index 0 becomes id 1 with
        // the first drawable, and each item's last flag is true.
        if (savedItems == null) {
            itemTitlesArray.forEachIndexed { index, title ->
                setItemList.add(SetItem(index + 1, String.format(title, period), settingDrawableIds[index], true))
            }
        } else if (savedItems.size > 0) {
            //set default state for switch button
            setItemList.addAll(savedItems)
        }

        val viewHelper = mViewHelper

        // When mViewHelper is null, none of the RecyclerView setup runs, and the lateinit list
        // fields stay unset.
        if (viewHelper != null) {
            settingRecyclerView = viewHelper.getView(R.id.setting_rv) as RecyclerView

            settingRecyclerView.layoutManager = LinearLayoutManager(this)

            settingAdapter =
                SettingAdapter(this, setItemList, type)
            //setItemDecoration
            val divideItemDecoration = DivideItemDecoration(this)
            // The divider is offset 56 on one side and 0 on the other.
            divideItemDecoration.setHorizontalOffset(56, 0)
            settingRecyclerView.addItemDecoration(divideItemDecoration)
            //itemTouchHelper
            val dragItemHelperCallBack = DragItemHelperCallBack(settingAdapter)
            val itemTouchHelper = ItemTouchHelper(dragItemHelperCallBack)

            settingRecyclerView.adapter = settingAdapter
            settingAdapter.switchStateListener = this
            // Attached after the adapter is set, so drag callbacks act on the adapter that is in
            // place.
            itemTouchHelper.attachToRecyclerView(settingRecyclerView)
        }

    }

    override fun createPresenter() {
        presenter = SettingPresenter(DataManager.getInstance().settingsRepository, this)
    }

    // The back key leaves with the same result as the toolbar's back control.
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("param", 1) })
        super.onBackPressed()
    }

    ////////////////////////////////////////////////////////////////////////////
    // Public method *****************************************************
    ////////////////////////////////////////////////////////////////////////////

    override fun switch(reqItems: ArrayList<SetReqItem>, position: Int) {
        // Passes the request items to the presenter, which createPresenter must have built first.
        // position is not forwarded.
        presenter.switchStateRequest(reqItems)
    }
}
