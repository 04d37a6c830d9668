/*
 * Pairs a view that can clear cached sign-in data with a presenter adding nothing to
 * BasePresenter.
 */
package com.ralrorio.operatingsystem.ui.entrance.mine

import com.ralrorio.operatingsystem.ui.base.BasePresenter
import com.ralrorio.operatingsystem.ui.base.BaseView

interface MineContract {
    interface View : BaseView {
        fun clearLoginOutCache()
    }

    interface Presenter : BasePresenter<View>
}
