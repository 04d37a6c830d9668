/*
 * Displays the workbench: the presenter's flat menu list is split into groups by groupName, each
 * group becomes a WorkbenchBean, and WorkbenchAdapter renders one card per bean. setUp must run
 * after createPresenter, since it wires pull-to-refresh, the status layout's retry button and the
 * first load to workbenchPresenter.start(). A LoginEvent on the bus triggers the same reload.
 * Results arrive through updateMenus, which rebuilds resultMenuList and then workbenchBeanList
 * before handing the latter to the adapter.
 */
package com.ralrorio.operatingsystem.ui.entrance.workbench

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.DataManager
import com.ralrorio.operatingsystem.data.model.LoginEvent
import com.ralrorio.operatingsystem.data.model.MenuData
import com.ralrorio.operatingsystem.data.model.WorkbenchBean
import com.ralrorio.operatingsystem.ui.base.BaseFragment
import com.ralrorio.operatingsystem.ui.entrance.workbench.decoration.SpaceItemDecoration
import com.ralrorio.operatingsystem.widget.StatusFrameLayout
import com.ralrorio.operatingsystem.widget.refresh.GoogleStyleRefreshRecycleView
import com.ralrorio.operatingsystem.widget.refresh.RefreshController

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkbenchFragment : BaseFragment(), WorkbenchContract.View {

    private var mWorkbenchAdapter: WorkbenchAdapter? = null
    lateinit var workbenchPresenter: WorkbenchContract.Presenter
    private var workbenchBeanList: ArrayList<WorkbenchBean> = ArrayList()
    private var mRefreshLayout: GoogleStyleRefreshRecycleView? = null
    private var mRefreshController: RefreshController? = null
    /**
     * Groups produced by getSameMenuData, in order of each groupName's first appearance; every
     * inner list holds at least one entry.
     */
    val resultMenuList = ArrayList<ArrayList<MenuData>>()

    companion object {
        @JvmStatic
        fun newInstance() = WorkbenchFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_workbench
    }

    override fun createPresenter() {
        workbenchPresenter = WorkbenchPresenter(DataManager.getInstance().entranceRepository, this)
    }

    override fun setUp(view: android.view.View) {
        // Registers with the bus so that handleEvent receives LoginEvent.
        registerBus()

        mRefreshLayout = viewHelper?.getView(R.id.refresh_list)
        mStatusLayout = viewHelper?.getView(R.id.status_layout)
        mStatusLayout?.setReTry(Runnable {
            workbenchPresenter.start()
        })
        mRefreshController = RefreshController(mRefreshLayout)
        mRefreshController?.setRefreshListener(object : RefreshController.OnAdapterRefreshListener {
            override fun onRefreshBegin() {
                workbenchPresenter.start()
            }

            // Load-more is disabled below, so this paging callback has nothing to do.
            override fun onLoadMoreBegin(page: Int, page_size: Int) {
            }
        })

        mRefreshLayout?.listLayout?.run {
            setEnableLoadMore(false)
            mWorkbenchAdapter = WorkbenchAdapter(context)
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val decorationMap = HashMap<String, Int>()
            decorationMap.put("bottom_decoration", context.resources.getDimension(R.dimen.dp_9).toInt())
            addItemDecoration(SpaceItemDecoration(decorationMap))
            // The outer list is a single vertical column with only a bottom gap between cards.
            setLayoutManager(layoutManager)
            adapter = mWorkbenchAdapter
        }

        workbenchPresenter.start()
    }

    /**
     * 将分组后的菜单转换为工作台数据
     */
    fun getGroupMenuList(): ArrayList<WorkbenchBean> {
        workbenchBeanList?.run {
            if (size > 0) {
                workbenchBeanList.clear()
            }
        }
        // Each group becomes one WorkbenchBean titled by its first entry's groupName; values[0]
        // exists because every group has at least one entry.
        resultMenuList.forEach { values ->
            workbenchBeanList.add(
                WorkbenchBean(
                    values[0].groupName,
                    values
                )
            )
        }
        return workbenchBeanList
    }

    /**
     * 将数据分类
     */
    private fun getSameMenuData(source: ArrayList<MenuData>) {
        val groupMenus = ArrayList<MenuData>()
        val otherMenus = ArrayList<MenuData>()

        // Takes the first entry as the group key, splits the rest into matching and non-matching
        // lists, and recurses on the non-matching ones, giving one call per distinct groupName.
        // Example: [A1, B1, A2, C1] adds [A1, A2], then [B1], then [C1] to resultMenuList.
        groupMenus.add(source[0])
        source.removeAt(0)
        source.forEach {
            if (it.groupName.equals(groupMenus[0].groupName)) {
                groupMenus.add(it)
            } else {
                otherMenus.add(it)
            }
        }
        resultMenuList.add(groupMenus)
        if (!otherMenus.isNullOrEmpty()) {
            getSameMenuData(otherMenus)
        }
    }

    /**
     * 菜单刷新
     */
    override fun updateMenus(menusList: ArrayList<MenuData>) {
        if (menusList.size > 0) {
            // Old groups are cleared before regrouping, so a refresh does not append duplicate
            // cards.
            resultMenuList.clear()
        }
        getSameMenuData(menusList)
        mWorkbenchAdapter?.updateData(getGroupMenuList())
    }

    override fun refreshComplete(page: Int) {
        mRefreshController?.onRefreshComplete(page)
    }

    override fun getStatusLayout(): StatusFrameLayout? {
        return mStatusLayout
    }

    /**
     * The status layout and the list are always shown one at a time, never together.
     */
    override fun statusLayoutVisible(visible: Boolean) {
        if (visible) {
            mStatusLayout?.visibility = android.view.View.VISIBLE
            mRefreshLayout?.visibility = android.view.View.GONE
        } else {
            mStatusLayout?.visibility = android.view.View.GONE
            mRefreshLayout?.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Runs on the main thread, so the reload it starts can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: LoginEvent) {
        workbenchPresenter.start()
    }

}
