/*
 * Loads the home screen's menus and statistics through the entrance repository and pushes the
 * results into the view. start reads the view's backResultType and createStatus to pick a refresh:
 * menus only, statistics only, or both. The menu request runs on its own. The statistics form a
 * chain: a successful server-statistics answer triggers the performance-statistics request, using
 * the type and lastUpdateTime fields that doServerStat stored. Callbacks on each path hide the
 * loading indicator, and a 401 result opens the login screen.
 */
package com.ralrorio.operatingsystem.ui.entrance.home

import com.ralrorio.operatingsystem.data.entrance.source.EntranceDataSource
import com.ralrorio.operatingsystem.data.entrance.source.EntranceRepository
import com.ralrorio.operatingsystem.data.model.MenuModel
import com.ralrorio.operatingsystem.data.model.ServerStatistics
import com.ralrorio.operatingsystem.data.model.StatisticsModel
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.login.LoginActivity
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

import java.util.HashMap

import retrofit2.Response

/**
 * 功能：首页HomePresenter
 **/
class HomePresenter(private val entranceRepository: EntranceRepository, override var view: HomeContract.View) : HomeContract.Presenter  {
    /**
     * Statistics type sent as "type". It is copied from the view before each server-statistics
     * request and reused by the chained performance request.
     */
    private var type = 1
    /**
     * Read from the "last_update_time" preference and sent as "lastReadTime" in both statistics
     * requests.
     */
    private var lastUpdateTime = ""

    // 根据返回类型决定刷新菜单和/或统计数据
    override fun start() {
        // With -1, work runs only while createStatus is true, as on first creation. In that case
        // both the menus and the statistics load, and createStatus is cleared so the load does not
        // repeat. Codes 0, 1 and 3 are handled below, and any other value does nothing.
        if(view.backResultType == -1){
            if(view.createStatus){
                view.showLoading()
                println("TAG   backResult    showLoading1 11--- ")
                doMenu(HashMap())
                type = view.statisticsType
                lastUpdateTime = AndroidKit.getStringPreference("last_update_time","")
                doServerStat(type,lastUpdateTime)
                view.createStatus = false
                view.backResultType = -1
            }

        }else if(view.backResultType == 0){
            // Menus-only refresh. The menu callbacks check for 0, hide the loading indicator and
            // reset the code.
            view.showLoading()
            println("TAG   backResult    showLoading1 22--- ")
            doMenu(HashMap())
        }else if(view.backResultType == 1){
            view.showLoading()
            println("TAG   backResult    showLoading1 33--- ")
            type = view.statisticsType
            lastUpdateTime = AndroidKit.getStringPreference("last_update_time","")
            doServerStat(type,lastUpdateTime)
            // Reset as soon as the request is sent. In this case the statistics callbacks hide the
            // loading indicator.
            view.backResultType = -1
        }else if(view.backResultType == 3){
            view.showLoading()
            println("TAG   backResult    showLoading1 444--- ")
            doMenu(HashMap())
            type = view.statisticsType
            lastUpdateTime = AndroidKit.getStringPreference("last_update_time","")
            doServerStat(type,lastUpdateTime)
            // Both flags are cleared before the menu answer arrives, so the menu callbacks skip
            // their hideLoading. The statistics chain hides the indicator instead.
            view.createStatus = false
            view.backResultType = -1
        }
    }

    override fun doMenuListRequest(params: HashMap<String, Any>) {
        entranceRepository.getMenusList(HashMap<String, Any?>(params), object : EntranceDataSource.LoadHomeMenuCallback {
            override fun onMenusLoaded(body: String, menus: MenuModel) {
                // If the result is 1 but data is null, the common-app layout visibility is left as
                // it was.
                if (menus.result == 1) {
                    menus.data?.apply {
                            view.commonAppLayoutVisible(true)
                            view.updateMenu(this)
                    }
                } else {
                    view.commonAppLayoutVisible(false)
                }
                // Only a menus-only refresh (code 0) hides loading here. In every other case the
                // statistics chain does it.
                if(view.backResultType == 0){
                    view.hideLoading()
                    view.backResultType = -1
                }
            }

            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                // The data source hands every answer whose result is not 1 to this method, so the
                // common apps are hidden here.
                view.commonAppLayoutVisible(false)
                // getContext()!! throws if the view has no context at this point.
                if (result == 401) {
                    //认证过期，返回登录流程
                    LoginActivity.open(view.getContext()!!)
                }
                if(view.backResultType == 0){
                    view.hideLoading()
                    view.backResultType = -1
                }
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
                if(view.backResultType == 0){
                    view.hideLoading()
                    view.backResultType = -1
                }
            }

            override fun onFailure(t: Throwable) {
                view.showMessage(t.message)
                if(view.backResultType == 0){
                    view.hideLoading()
                    view.backResultType = -1
                }
            }
        })
    }

    /**
     * Shows the performance list when it has entries, or the status layout instead. The status
     * layout is set to EMPTY, NORMAL or ERROR depending on the outcome.
     */
    override fun doPerformanceStatInfoRequest(params: HashMap<String, Any>) {
        entranceRepository.getPerformanceStatistics(HashMap<String, Any?>(params), object : EntranceDataSource.LoadHomeStatisticsCallback {
            override fun onStatisticsLoaded(body: String, statistics: StatisticsModel) {
                if (statistics.result == 1) {
                    statistics.data?.apply {
                        // An empty list shows the status layout switched to EMPTY instead of the
                        // content container.
                        if(size > 0){
                            view.updatePerformanceStatInfo(this)
                            view.statusOrContainerVisible(false)
                        }else{
                            view.statusOrContainerVisible(true)
                            view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.EMPTY)
                        }
                    }
                    // Loading is hidden after 500 ms through the status layout's handler. If
                    // getStatusLayout returns null, this path never calls hideLoading.
                    view.getStatusLayout()?.postDelayed(object : Runnable {
                        override fun run() {
                            view.hideLoading()
                        }
                    }, 500L)
                } else {
                    // A result other than 1 shows the status layout in its NORMAL state and hides
                    // loading at once.
                    view.statusOrContainerVisible(true)
                    view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.NORMAL)
                    view.hideLoading()
                }
            }

            // Hides loading without changing the status layout.
            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                view.hideLoading()
                if (result == 401) {
                    //认证过期，返回登录流程
                    LoginActivity.open(view.getContext()!!)
                }
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
                view.hideLoading()
                view.statusOrContainerVisible(true)
                view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.ERROR)
            }

            override fun onFailure(t: Throwable) {
                view.showMessage(t.message)
                view.hideLoading()
                view.statusOrContainerVisible(true)
                view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.ERROR)
            }
        })
    }

    override fun doServerStatInfoRequest(params: HashMap<String, Any>) {
        entranceRepository.getServerPerformanceStatistics(HashMap<String, Any?>(params), object : EntranceDataSource.LoadHomeServerStatisticsCallback {
            override fun onServerStatisticsLoaded(body: String, statistics: ServerStatistics) {
                if (statistics.result == 1) {

                    // The performance request is sent only after a server answer whose result is
                    // 1. It uses the type and lastUpdateTime that doServerStat stored, and its
                    // callbacks finish the loading indicator.
                    doPerformanceStat(type,lastUpdateTime)

                    statistics.data?.apply {
                        view.updateServerStatInfo(this)
                    }
                } else {
                    // The chain stops here, so no performance request is made.
                    view.hideLoading()
                }
            }

            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                view.hideLoading()
                if (result == 401) {
                    //认证过期，返回登录流程
                    LoginActivity.open(view.getContext()!!)
                }
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
                view.hideLoading()
            }

            override fun onFailure(t: Throwable) {
                view.showMessage(t.message)
                view.hideLoading()
            }
        })
    }

    /**
     * Passes the map through unchanged.
     */
    private fun doMenu(hashMap: HashMap<String, Any>){
        doMenuListRequest(hashMap)
    }

    /**
     * Builds the request map. For example, types=1 gives {"type"=1, "lastReadTime"=time}. It
     * stores time but leaves type as it was.
     */
    fun doPerformanceStat(types:Int,time:String){
        lastUpdateTime = time
        var map = HashMap<String,Any>()
        map.put("type",types)
        map.put("lastReadTime",time)
        doPerformanceStatInfoRequest(map)
    }

    /**
     * Stores both values before sending, so the chained performance request in the success
     * callback repeats the same type and time.
     */
    fun doServerStat(types:Int,time:String){
        lastUpdateTime = time
        type = types
        var map = HashMap<String,Any>()
        map.put("type",types)
        map.put("lastReadTime",time)
        doServerStatInfoRequest(map)
    }

}
