/*
 * Builds a home screen with two grids: a four-column grid of shortcut menu entries and a
 * two-column grid of statistics tiles, each narrowed by a selection list kept in preferences. The
 * presenter is built in createPresenter and started on every onResume, and it delivers data back
 * through the HomeContract.View callbacks. Two pieces of state are shared across methods: type (1
 * monthly, 2 accumulative), which picks labels, preference keys and whether tips show, and
 * backResult, an integer set on clicks, activity results and bus events and exposed through
 * backResultType. setUp must run before any update callback, because it alone creates the lateinit
 * adapters those callbacks use.
 */
package com.ralrorio.operatingsystem.ui.entrance.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.DataManager
import com.ralrorio.operatingsystem.data.model.LoginEvent
import com.ralrorio.operatingsystem.data.model.MenuData
import com.ralrorio.operatingsystem.data.model.SerStatistics
import com.ralrorio.operatingsystem.data.model.SetItem
import com.ralrorio.operatingsystem.data.model.Statistics
import com.ralrorio.operatingsystem.data.model.StatisticsInfo
import com.ralrorio.operatingsystem.data.model.UpdateHomeMessage
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.addapp.AddAppActivity
import com.ralrorio.operatingsystem.ui.base.BaseFragment
import com.ralrorio.operatingsystem.ui.entrance.workbench.WorkbenchLabelAdapter
import com.ralrorio.operatingsystem.ui.entrance.workbench.decoration.SpaceItemDecoration
import com.ralrorio.operatingsystem.ui.setting.SettingActivity
import com.ralrorio.operatingsystem.ui.web.WebActivity
import com.ralrorio.operatingsystem.utils.DoubleUtil
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment(), HomeContract.View {

    /**
     * Source-retained annotation that only groups label strings as constants, so it leaves nothing
     * in the compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class MonthType() {
        companion object {
            const val MONTH_SIGN_NEW_CUSTOMER:String="本月报名新客户"
            const val MONTH_SECOND_REGISTRATION_CUSTOMER:String="本月二次报名客户"
            const val MONTH_CUSTOMER_ORDERS:String="本月客户下订"
            const val MONTH_NEW_PERFORMANCE:String="本月新增业绩"
            const val MONTH_NEW_COMPREHENSIVE_PERFORMANCE:String="本月新增综合业绩"
            const val MONTH_NEW_CONSUMPTION:String="本月新增消费"
            const val MONTH_CUMULATIVE_CUSTOMER_UNSPENT:String="累计客户未消费"
        }
    }

    /**
     * Set only by the statistics radio group; 2 means accumulative and any other value is treated
     * as monthly by getStatisticsData.
     */
    private var type = 1
    private lateinit var homePresenter: HomePresenter // 首页presenter
    private lateinit var workbenchLabelAdapter: WorkbenchLabelAdapter // 常用模块适配器
    private lateinit var statisticsAdapter: StatisticsAdapter // 报表数据
    private var hasCreate: Boolean = false // 标記該frament是否create
    /**
     * Starts at -1 and becomes 1 after a type switch, 2 after a click that leaves the screen, 3
     * after a bus event, or the integer an opened activity returns; backResultType lets holders of
     * the view interface read and overwrite it.
     */
    private var backResult = -1 // activity回调結果

    private var commonRecyclerView: RecyclerView? = null // 常用应用容器
    private var statisticsRecyclerview: RecyclerView? = null // 报表数据容器
    private var statisticsSwitch: RadioGroup? = null
    private var statistics: Statistics? = null // 统计数据
    /**
     * Keeps the complete menu from the last updateMenu, so resumeUpdateMenu can refilter it
     * against the saved selection.
     */
    private var appMenuItem: ArrayList<MenuData>? = null // 所有应用
    /**
     * Feeds tiles 4 to 6 in getStatisticsData; it stays null until updateServerStatInfo is called.
     */
    private var serverStatistics: SerStatistics? = null // 服务端统计数据

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * 本月
         */
        const val TYPE_MONTH = "本月"

        /**
         * 累计
         */
        const val TYPE_ACCUMULATIVE = "累计"

        /**
         * 跳转到添加应用界面，requestCode
         */
        const val REQUEST_CODE_ADD = 1112

        /**
         * 跳转到报表统计设置界面，requestCode
         */
        const val REQUEST_CODE_STATISTICS_CODE = 1116

        /**
         * 通过startActivityForResult 返回结果时的参数key
         */
        const val RESULT_PARAM = "param"
    }


    override fun createPresenter() {
        // The presenter gets the entrance repository from the DataManager singleton and this
        // fragment as its view.
        homePresenter =
            HomePresenter(DataManager.getInstance().entranceRepository, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }



    /**
     * The adapters are created only inside the viewHelper block, so the update callbacks require
     * viewHelper to have been non-null here.
     */
    override fun setUp(view: View) {
        registerBus()
        viewHelper?.let {
            commonRecyclerView = it.getView(R.id.common_recyclerview)
            statisticsRecyclerview = it.getView(R.id.statistics_recyclerview)
            statisticsSwitch = it.getView(R.id.statistics_switch)
            // The same status layout is later returned by getStatusLayout and shown or hidden by
            // statusOrContainerVisible.
            mStatusLayout = it.getView(R.id.status_layout)
            it.setText(R.id.common_tv, resources.getString(R.string.common_app))
            it.setClick(R.id.setting_tv) {
                context?.apply {
                    val intent = Intent()
                    intent.setClass(
                        context!!,SettingActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // The current type goes along, and the settings result returns under
                    // REQUEST_CODE_STATISTICS_CODE.
                    intent.putExtra("type", type)
                    startActivityForResult(intent, REQUEST_CODE_STATISTICS_CODE)
                }
            }
            it.setClick(R.id.iv_go) {
                context?.apply {
                    // Marks that the user left for the web page before it opens.
                    backResult = 2
                    WebActivity.open(this, ApiEndPoint.URL_MANAGE_CHOICE_CUSTOMER)
                }
            }

            commonRecyclerView?.apply {
                // Vertical grid of four columns; the spacing dimensions are converted to pixels
                // and truncated by toInt.
                layoutManager = GridLayoutManager(this@HomeFragment.context, 4, GridLayoutManager.VERTICAL, false)
                val decorationMap = HashMap<String, Int>()
                decorationMap["top_decoration"] = this@HomeFragment.resources.getDimension(R.dimen.dp_12).toInt()
                decorationMap["bottom_decoration"] =
                    this@HomeFragment.resources.getDimension(R.dimen.dp_10).toInt()
                addItemDecoration(SpaceItemDecoration(decorationMap))
                workbenchLabelAdapter = WorkbenchLabelAdapter(
                    this@HomeFragment.context!!
                )
                // 常用应用点击监听事件
                workbenchLabelAdapter.menuItemClick = object :
                    WorkbenchLabelAdapter.AddMenuItemClickListener {
                    override fun onMenuItemClick(name: String) {
                        // The tile is matched by its display text, so this literal must equal the
                        // R.string.add_app text used for the entry appended in resumeUpdateMenu.
                        if (name.equals("添加应用")) {
                            val intent = Intent()
                            intent.setClass(
                                this@HomeFragment.context!!,
                                AddAppActivity::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            // The fragment starts it, so the result comes back to onActivityResult
                            // (a bare call would bind to the RecyclerView of the apply block).
                            this@HomeFragment.startActivityForResult(intent, REQUEST_CODE_ADD)
                        }else{
                            // Every other entry only records backResult 2 here.
                            backResult = 2
                        }
                    }
                }

                adapter = workbenchLabelAdapter
            }

            statisticsRecyclerview?.apply {
                // Two columns with equal 2dp spacing above and below each tile.
                layoutManager = GridLayoutManager(this@HomeFragment.context, 2, GridLayoutManager.VERTICAL, false)
                val decorationMap = HashMap<String, Int>()
                decorationMap["top_decoration"] =
                    this@HomeFragment.resources.getDimension(R.dimen.dp_2).toInt()
                decorationMap["bottom_decoration"] =
                    this@HomeFragment.resources.getDimension(R.dimen.dp_2).toInt()
                addItemDecoration(SpaceItemDecoration(decorationMap))

                statisticsAdapter = StatisticsAdapter(
                    this@HomeFragment.context!!
                )

                statisticsAdapter.statisticsListener = object :
                    StatisticsAdapter.OnStatisticsClickedListener {
                    override fun statisticsClick(info: StatisticsInfo) {
                        backResult = 2
                    }
                }

                adapter = statisticsAdapter
            }

            // A switch shows the loading state, records backResult 1 and asks the presenter for
            // server statistics of the new type, with an empty string when no last update time is
            // stored.
            statisticsSwitch?.setOnCheckedChangeListener { _, checkedId ->
                showLoading() // 状态布局显示loading
                println("TAG   backResult    showLoading --- ")
                val lastUpdateTime = AndroidKit.getStringPreference("last_update_time", "")
                // Any checked id other than the accumulation button selects the monthly type 1,
                // and the accumulation button selects type 2. The same code picks the preference
                // key and the label in getStatisticsData.
                type = if (checkedId != R.id.rb_accumulation) 1 else 2
                backResult = 1
                homePresenter.doServerStat(type, lastUpdateTime)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("TAG   backResult onCreate     ")
        // Exposed read and write through createStatus.
        hasCreate = true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For either request, RESULT_OK copies the returned integer, or -1 when the extra is
        // absent; a null intent makes the !! throw, and other result codes leave backResult
        // unchanged.
        when (requestCode) {
            REQUEST_CODE_ADD -> {
                if (resultCode == Activity.RESULT_OK) {
                    backResult = data?.getIntExtra(RESULT_PARAM,-1)!!
                }
            }
            REQUEST_CODE_STATISTICS_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    backResult = data?.getIntExtra(RESULT_PARAM,-1)!!
                }
            }
        }
        println("TAG   backResult onActivityResult  -》》》 $backResult")

    }


    override fun updateMenu(menus: ArrayList<MenuData>) {
        // The full list is stored first so the filtered view can be rebuilt from it.
        appMenuItem = menus
        resumeUpdateMenu()
    }

    /**
     * Keeps entries whose hidden flag is null or 0; for flags null, 0 and 1 the first two survive,
     * and an empty input yields an empty list.
     */
    private fun filterMenus(menus: ArrayList<MenuData>): ArrayList<MenuData> {
        val result = ArrayList<MenuData>()
        if (menus.size > 0) {
            for (item in menus) {
                if (item.hidden != null && item.hidden == 0) {
                    result.add(item)
                } else {
                    if (item.hidden == null)
                        result.add(item)
                }
            }
        }
        return result
    }

    override fun updatePerformanceStatInfo(statInfoList: ArrayList<Statistics>) {
        // Only the first element is used, so an empty list throws IndexOutOfBoundsException; the
        // tiles are rebuilt for the current type.
        statistics = statInfoList[0]
        statisticsAdapter.updateData(
            getStatisticsData(statistics),
            type
        )
    }


    override fun updateServerStatInfo(statInfo: SerStatistics) {
        // Only stored; the server tiles change the next time updatePerformanceStatInfo rebuilds
        // the list.
        serverStatistics = statInfo
    }

    override fun commonAppLayoutVisible(visible: Boolean) {
        // Uses view!!, so calling this while the fragment has no view throws.
        view!!.findViewById<View>(R.id.common_container).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun statusLayoutVisible(visible: Boolean) {
    }

    override val statisticsType: Int
        get() = type

    override fun statusOrContainerVisible(visible: Boolean) {
        // True shows the status layout and hides the home container; false does the reverse.
        if (visible) {
            view!!.findViewById<FrameLayout>(R.id.home_container).visibility = View.GONE
            mStatusLayout?.apply {
                visibility = View.VISIBLE
            }
        } else {
            view!!.findViewById<FrameLayout>(R.id.home_container).visibility = View.VISIBLE
            mStatusLayout?.apply {
                visibility = View.GONE
            }
        }
    }

    override var backResultType: Int
        get() = backResult
        set(value) {
            backResult = value
        }

    override var createStatus: Boolean
        get() = hasCreate
        set(create) {
            hasCreate = create
        }

    override fun getStatusLayout(): StatusFrameLayout? {
        return mStatusLayout
    }

    /**
     * 获取统计数据
     */
    private fun getStatisticsData(statistics: Statistics?): ArrayList<StatisticsInfo> {
        // Each type keeps its own saved tile selection, so switching type also switches which
        // tiles are shown.
        val setKey = if (type == 2) "accumulative_menu_list" else "month_menu_list"

        var menuSelectedItems: ArrayList<SetItem>? =
            AndroidKit.getObjectArrayList(setKey)
        println("TAG   menuSelectedItems --->>>>> ${menuSelectedItems?.size}")

        var statisticsInfoList = ArrayList<StatisticsInfo>()
        // The length of this icon array sets how many tiles are built, and index i both selects
        // the tile kind and its drawable.
        val icons = resources.obtainTypedArray(R.array.panel_icon)
        val monthOrTxt = if (type == 2) TYPE_ACCUMULATIVE else TYPE_MONTH
        if (statistics != null) {
            for (i in 0 until icons.length()) {
                var title = ""
                var content = ""
                var tip = ""
                // Monthly tiles add a tip with the increase; accumulative tiles leave tip empty.
                if (i == 0) {
                    title = String.format(
                        resources.getString(R.string.sign_new_customer),
                        monthOrTxt
                    )
                    content = statistics.totalCustomer.toString() + "家"
                    tip = if (type == 1) statistics.addCustomer.toString() else ""
                } else if (i == 1) {
                    title = String.format(
                        resources.getString(R.string.new_comprehensive_performance),
                        monthOrTxt
                    )
                    // Amounts are divided by 10000 and shown with a ten-thousand suffix; for
                    // 250000 the value passed to DoubleUtil.roundDouble is 25.0, while an exact
                    // zero is written as 0 without rounding.
                    content = (if (statistics.totalMoney == 0.00) "0" else (DoubleUtil.roundDouble(statistics.totalMoney / 10000)).toString()) + "万"
                    tip = if (type == 1) (DoubleUtil.roundDouble(statistics.addMoney / 10000)).toString() else ""
                } else if (i == 2) {
                    title = String.format(
                        resources.getString(R.string.new_consumption),
                        monthOrTxt
                    )
                    content = (if (statistics.consumeMoney == 0.00) "0" else (DoubleUtil.roundDouble(statistics.consumeMoney / 10000)).toString()) + "万"
                } else if (i == 3) {
                    // This title does not include the month or accumulative text, so its saved
                    // title is the same for both types.
                    title = resources.getString(R.string.cumulative_customer_unspent)
                    content =
                        (if (statistics.unConsumeMoney == 0.00) "0" else (DoubleUtil.roundDouble(statistics.unConsumeMoney / 10000)).toString()) + "万"
                } else {
                    // Without server data, indices from 4 on are still added, but with empty
                    // title, content and tip; any index past 6 is empty as well.
                    if (serverStatistics != null) {
                        if (i == 4) {
                            title = String.format(
                                resources.getString(R.string.second_registration_customer),
                                monthOrTxt
                            )
                            content = serverStatistics!!.totalTwiceEnrollCustomer.toString() + "家"
                            tip =
                                if (type == 1) serverStatistics!!.addTwiceEnrollCustomer.toString() else ""
                        } else {
                            if (i == 5) {
                                title = String.format(
                                    resources.getString(R.string.new_performance),
                                    monthOrTxt
                                )
                                content =
                                    (if (serverStatistics!!.totalMoney == 0.00) "0" else (DoubleUtil.roundDouble(
                                        serverStatistics!!.totalMoney / 10000
                                    )).toString()) + "万"
                                tip =
                                    if (type == 1) (DoubleUtil.roundDouble(serverStatistics!!.addMoney / 10000)).toString() else ""
                            } else if (i == 6) {
                                title = String.format(
                                    resources.getString(R.string.customer_order),
                                    monthOrTxt
                                )
                                content =
                                    (if (serverStatistics!!.totalDeposit == 0.00) "0" else (DoubleUtil.roundDouble(
                                        serverStatistics!!.totalDeposit / 10000
                                    )).toString()) + "万"
                            }
                        }
                    }
                }
                // Every index adds a tile, even when no branch filled its texts.
                statisticsInfoList.add(
                    StatisticsInfo(
                        title,
                        content,
                        tip,
                        icons.getDrawable(i)
                    )
                )
            }
        }
        // Recycled only after the loop, since getDrawable needs the array open.
        icons.recycle()
        val newSelectedList = ArrayList<StatisticsInfo>()

        println("TAG   menuSelectedItems --->>>>> $menuSelectedItems")
        // With a non-empty saved list, only checked entries are kept, in saved order, matched by
        // title; because titles embed the month or accumulative text, saved titles must come from
        // the same type, and one title matching several tiles adds them all. A null or empty list
        // keeps every tile.
        if (menuSelectedItems != null && menuSelectedItems.size > 0) {
            for (item in menuSelectedItems) {
                if (item.checkState) {
                    for (info in statisticsInfoList) {
                        if (item.title == info.title) {
                            newSelectedList.add(info)
                        }
                    }
                }
            }
            println("TAG   newSelectedList --->>>>> $newSelectedList")
            statisticsInfoList = newSelectedList
        } else {
            println("TAG   statisticsInfoList --->>>>> $statisticsInfoList")
        }

        return statisticsInfoList
    }

    override fun onResume() {
        super.onResume()
        println("TAG   backResult onResume     hasCreate  -》》》 $hasCreate")
        println("TAG   backResult onResume      backResult -》》》 $backResult")
        println("TAG   backResult onResume     ")
        // The presenter starts on every resume, including the manual call from the
        // UpdateHomeMessage handler.
        homePresenter.start()
    }



    /**
     * Delivered on the main thread, so the field write needs no synchronisation with the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: LoginEvent) {
        backResult = 3
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: UpdateHomeMessage) {
        backResult = 3
        // Calls onResume directly, so super.onResume and the presenter start both run again
        // without a real lifecycle change.
        onResume()
    }

    /**
     * With a saved list, each menu entry in appMenuItem order is compared against saved items with
     * an id other than -1, and the first saved item with the same id decides by its checkState
     * before the scan stops. For menu ids 5, 7 and 9 with saved entries 7 checked and 5 unchecked,
     * the result is 7 and then the add entry. With no saved list, filterMenus decides instead.
     */
    private fun resumeUpdateMenu(){
        //更新常用应用
        val appMenuSelectedItems: ArrayList<SetItem>? = AndroidKit.getObjectArrayList("app_menu_list")
        val data = ArrayList<MenuData>()
        appMenuItem?.let {
            if (appMenuSelectedItems != null && appMenuSelectedItems.size > 0) {
                for (menuData in it) {
                    for (item in appMenuSelectedItems) {
                        if (item.id != -1) {
                            if (menuData.id == item.id) {
                                if (item.checkState) {
                                    data.add(menuData)
                                }
                                break
                            }
                        }
                    }
                }
            } else {
                data.addAll(
                    filterMenus(it)
                )
            }
        }
        // The add entry built from R.string.add_app and R.drawable.ic_add is always appended last,
        // even when appMenuItem is null.
        data.add(
            MenuData(
                0, 0, resources.getString(R.string.add_app), "", "", "",
                0, 0, 0, 0, 0, 0, 0, 0, "", 0, -1, "", "", "", "",
                null, R.drawable.ic_add
            )
        )

        workbenchLabelAdapter.updateMenuData(data)
    }
}
