/*
 * Loads the menu list and sends switch-state changes through AddMenuRepository, and turns each
 * callback outcome into a view update, a message, or the login screen. start() runs doMenu(),
 * which requests the list with empty params. A successful result reaches view.updateMenuData.
 * switchStateRequest sends the request items as JSON, and its success callback does nothing. In
 * both requests a 401 result code opens LoginActivity, a failed response shows its HTTP message
 * and a thrown error shows its message.
 */
package com.ralrorio.operatingsystem.ui.addapp

import com.google.gson.Gson
import com.ralrorio.operatingsystem.data.add.AddMenu
import com.ralrorio.operatingsystem.data.add.source.AddMenuDataSource
import com.ralrorio.operatingsystem.data.add.source.AddMenuRepository
import com.ralrorio.operatingsystem.data.model.AddReqItem
import com.ralrorio.operatingsystem.data.model.MenuData
import com.ralrorio.operatingsystem.data.model.MenuModel
import com.ralrorio.operatingsystem.ui.login.LoginActivity
import retrofit2.Response

class AddAppPresenter : AddAppContract.Presenter {
    private var addMenuRepository: AddMenuRepository

    override var view: AddAppContract.View

    constructor(view: AddAppContract.View, addMenuRepository: AddMenuRepository) {
        this.view = view
        this.addMenuRepository = addMenuRepository
    }

    override fun switchStateRequest(reqItems: ArrayList<AddReqItem>) {
        // The whole list goes as one JSON array, so the server receives the state of every item,
        // not just the toggled one.
        val reqBody: String = Gson().toJson(reqItems)
        addMenuRepository.modifySwitchState(reqBody, object : AddMenuDataSource.LoadAddMenuCallback {
            override fun onAddMenuLoaded(body: String, settings: AddMenu) {

            }

            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                if (result == 401) {
                    // The !! throws if the view no longer has a context when the 401 arrives.
                    LoginActivity.open(view.getContext()!!)
                }
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
            }

            override fun onFailure(t: Throwable) {
                view.showMessage(t.message)
            }
        })
    }

    override fun doMenuListRequest(params: HashMap<String, Any>) {
        addMenuRepository.getMenusList(params, object : AddMenuDataSource.LoadAppMenuCallback {
            override fun onAppMenusLoaded(body: String, menus: MenuModel) {
                // Only result 1 with a non-empty data list updates the view; any other result, or
                // a null or empty list, leaves the current menus shown and shows no message.
                if (menus.result == 1) {
                    val menuList: ArrayList<MenuData>? = menus.data
                    if (menuList != null && menuList.size > 0) {
                        view.updateMenuData(menuList)
                    }
                }
            }

            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                if (result == 401) {
                    LoginActivity.open(view.getContext()!!)
                }
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
            }

            override fun onFailure(t: Throwable) {
                view.showMessage(t.message)
            }
        })
    }


    private fun doMenu() {
        // Empty params mean the list request carries no filter values.
        val params = HashMap<String, Any>()
        doMenuListRequest(params)
    }

    override fun start() {
        doMenu()
    }

}
