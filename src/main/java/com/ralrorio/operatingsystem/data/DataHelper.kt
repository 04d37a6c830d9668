/*
 * Gathers the app's repositories for users, entrance, settings and the add menu behind one
 * interface, plus updateUserInfo, which takes a JSON string together with a User.
 */
package com.ralrorio.operatingsystem.data

import com.ralrorio.operatingsystem.data.add.source.AddMenuRepository
import com.ralrorio.operatingsystem.data.entrance.source.EntranceRepository
import com.ralrorio.operatingsystem.data.setting.source.SettingsRepository
import com.ralrorio.operatingsystem.data.user.User
import com.ralrorio.operatingsystem.data.user.source.UsersRepository

interface DataHelper {

    val userRepository: UsersRepository

    val entranceRepository: EntranceRepository

    val settingsRepository: SettingsRepository

    val addMenuRepository: AddMenuRepository

    fun updateUserInfo(jsonStr : String, user: User)

}
