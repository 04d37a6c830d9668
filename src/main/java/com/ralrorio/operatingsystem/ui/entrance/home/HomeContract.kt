/*
 * Defines how the home screen and its presenter talk to each other. The view shows menus,
 * performance statistics and server statistics and switches its layouts. The presenter sends the
 * three matching requests, each built from a parameter map.
 */
package com.ralrorio.operatingsystem.ui.entrance.home

import com.ralrorio.operatingsystem.data.model.MenuData
import com.ralrorio.operatingsystem.data.model.SerStatistics
import com.ralrorio.operatingsystem.data.model.Statistics
import com.ralrorio.operatingsystem.ui.base.BasePresenter
import com.ralrorio.operatingsystem.ui.base.BaseView

import java.util.ArrayList
import java.util.HashMap

/**
 * 功能：首页HomeContract
 **/
interface HomeContract {
    interface View : BaseView {
        fun updateMenu(menus: ArrayList<MenuData>)
        fun updatePerformanceStatInfo(statInfoList: ArrayList<Statistics>)
        fun updateServerStatInfo(statInfo: SerStatistics)
        fun commonAppLayoutVisible(visible: Boolean)
        fun statusOrContainerVisible(visible: Boolean)
        var createStatus:Boolean
        val statisticsType:Int
        /**
         * The presenter reads this to decide which requests start sends, and sets it back to -1
         * once a refresh is handled.
         */
        var backResultType:Int
    }

    interface Presenter: BasePresenter<View> {
        fun doMenuListRequest(params: HashMap<String, Any>)
        fun doPerformanceStatInfoRequest(params: HashMap<String, Any>)
        fun doServerStatInfoRequest(params: HashMap<String, Any>)
    }
}
