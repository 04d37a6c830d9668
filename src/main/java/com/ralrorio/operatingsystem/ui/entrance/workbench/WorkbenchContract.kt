/*
 * Pairs the workbench screen with its presenter: the presenter requests the app menu list and
 * answers through updateMenus with the flat menus, and through refreshComplete to end a
 * pull-to-refresh.
 */
package com.ralrorio.operatingsystem.ui.entrance.workbench

import com.ralrorio.operatingsystem.data.model.MenuData
import com.ralrorio.operatingsystem.ui.base.BasePresenter
import com.ralrorio.operatingsystem.ui.base.BaseView

interface WorkbenchContract {

    interface View : BaseView {
        fun updateMenus(menusList: ArrayList<MenuData>)
        fun refreshComplete(page: Int)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * 获取应用的列表
         */
        fun doAppMenuRequest()
    }
}
