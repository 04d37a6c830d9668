/*
 * Keeps the repository and view it is given; start does nothing, so no data loads.
 */
package com.ralrorio.operatingsystem.ui.entrance.mine

import com.ralrorio.operatingsystem.data.entrance.source.EntranceRepository

class MinePresenter(
    private val entranceRepository: EntranceRepository,
    override var view: MineContract.View
) : MineContract.Presenter {
    override fun start() {}
}
