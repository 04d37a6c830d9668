/*
 * Loads the workbench menu list through the entrance repository and maps each outcome onto the
 * view. start runs the request once, and the callback gets one of four outcomes. Every branch ends
 * the pull-to-refresh with refreshComplete(-1). Only a loaded answer with result 1 and at least
 * one menu hides the status layout and passes the list to updateMenus. Every other branch shows
 * the status layout in EMPTY, NORMAL or ERROR state.
 */
package com.ralrorio.operatingsystem.ui.entrance.workbench

import com.ralrorio.operatingsystem.data.entrance.source.EntranceDataSource
import com.ralrorio.operatingsystem.data.entrance.source.EntranceRepository
import com.ralrorio.operatingsystem.data.model.MenuModel
import com.ralrorio.operatingsystem.ui.login.LoginActivity
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

import java.util.HashMap

import retrofit2.Response

class WorkbenchPresenter(private val entranceRepository: EntranceRepository, override var view: WorkbenchContract.View) : WorkbenchContract.Presenter {

    override fun start() {
        doAppMenuRequest()
    }


    override fun doAppMenuRequest() {
        // The request sends an empty parameter map, so no parameters are passed from here.
        entranceRepository.getMenusList(HashMap<String, Any?>(), object : EntranceDataSource.LoadHomeMenuCallback {
            override fun onMenusLoaded(body: String, menus: MenuModel) {
                if (menus.result == 1) {
                    // When the result is 1 but data is null, the list counts as empty.
                    (menus.data ?: ArrayList()).let {
                        // Example: result 1 with three menus hides the status layout and shows
                        // them, while result 1 with an empty or null list shows EMPTY instead.
                        if (it.size > 0) {
                            view.refreshComplete(-1)
                            view.statusLayoutVisible(false)
                            view.updateMenus(it)
                        } else {
                            view.refreshComplete(-1)
                            view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.EMPTY)
                            view.statusLayoutVisible(true)
                        }
                    }
                } else {
                    view.refreshComplete(-1)
                    view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.NORMAL)
                    view.statusLayoutVisible(true)
                }
            }

            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                // The refresh ends and the status layout shows, as for a result other than 1 in a
                // loaded answer; 401 also opens login.
                view.refreshComplete(-1)
                view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.NORMAL)
                view.statusLayoutVisible(true)
                // This needs the view to return a context; a null context raises
                // NullPointerException before login opens.
                if (result == 401) {
                    LoginActivity.open(view.getContext() ?: throw NullPointerException())
                }
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
                view.statusLayoutVisible(true)
                view.refreshComplete(-1)
                view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.NORMAL)
            }

            // A transport failure is the only path here that selects ERROR status; the message
            // shown comes from the throwable and may be null.
            override fun onFailure(t: Throwable) {
                view.statusLayoutVisible(true)
                view.refreshComplete(-1)
                view.getStatusLayout()?.switchStatus(StatusFrameLayout.Status.ERROR)
                view.showMessage(t.message)
            }
        })
    }
}
