/*
 * Pairs a view that can show an update prompt for an UpdateInfo with a presenter that requests the
 * version update log from a parameter map.
 */
package com.ralrorio.operatingsystem.ui.entrance

import com.ralrorio.operatingsystem.data.model.UpdateInfo
import com.ralrorio.operatingsystem.ui.base.BasePresenter
import com.ralrorio.operatingsystem.ui.base.BaseView

interface EntranceContract {
    interface View : BaseView {
        /**
         * 打开更新提示框
         */
        fun openUpdatePopupWindow(data: UpdateInfo)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * 获取版本更新日志
         */
        fun updateVersionLog(param: HashMap<String, String>)
    }
}
