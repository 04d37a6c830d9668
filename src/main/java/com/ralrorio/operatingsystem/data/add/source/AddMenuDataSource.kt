/*
 * Declares the two menu requests and their result callbacks: getMenusList reports through
 * LoadAppMenuCallback with the raw body and a parsed MenuModel, and modifySwitchState reports
 * through LoadAddMenuCallback with the body and an AddMenu.
 */
package com.ralrorio.operatingsystem.data.add.source

import com.ralrorio.operatingsystem.data.add.AddMenu
import com.ralrorio.operatingsystem.data.model.MenuModel
import com.ralrorio.operatingsystem.data.network.Callback

/**
 * Main entry point for accessing menu data.
 */
interface AddMenuDataSource {

    interface LoadAppMenuCallback : Callback {
        fun onAppMenusLoaded(body: String, data: MenuModel)
    }

    // 修改菜单开关状态
    interface LoadAddMenuCallback : Callback {
        fun onAddMenuLoaded(body:String,data: AddMenu)
    }

    // 获取所有菜单列表
    fun getMenusList(params: HashMap<String, Any>, callback: LoadAppMenuCallback)

    // 修改菜单开关
    fun modifySwitchState(params: String, callback: LoadAddMenuCallback)
}
