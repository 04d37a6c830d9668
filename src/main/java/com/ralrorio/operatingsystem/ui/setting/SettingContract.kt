/*
 * Pairs a view that adds nothing to BaseView with a presenter that sends the switch states to be
 * saved.
 */
package com.ralrorio.operatingsystem.ui.setting

import com.ralrorio.operatingsystem.data.model.SetReqItem
import com.ralrorio.operatingsystem.ui.base.BasePresenter
import com.ralrorio.operatingsystem.ui.base.BaseView

interface SettingContract {

    interface View : BaseView

    interface Presenter : BasePresenter<View> {
        /**
         * 数据更新请求
         */
        fun switchStateRequest(reqItems: ArrayList<SetReqItem>)
    }
}
