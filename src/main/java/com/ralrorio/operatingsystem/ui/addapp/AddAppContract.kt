/*
 * Defines the MVP contract for the add-app screen. The presenter loads menus and sends switch
 * changes, and the view receives the loaded MenuData list through updateMenuData, which may alter
 * that list.
 */
package com.ralrorio.operatingsystem.ui.addapp

import com.ralrorio.operatingsystem.data.model.AddReqItem
import com.ralrorio.operatingsystem.data.model.MenuData
import com.ralrorio.operatingsystem.ui.base.BasePresenter
import com.ralrorio.operatingsystem.ui.base.BaseView

interface AddAppContract {
    interface View: BaseView {
        fun updateMenuData(menusList: ArrayList<MenuData>)
    }

    interface Presenter: BasePresenter<View> {
        fun doMenuListRequest(params: HashMap<String, Any>)
        fun switchStateRequest(reqItems: ArrayList<AddReqItem>)
    }
}
