/*
 * Sends the switch states from the setting list to SettingsRepository and turns failed replies
 * into messages on the view or a jump to the login screen.
 */
package com.ralrorio.operatingsystem.ui.setting

import com.google.gson.Gson
import com.ralrorio.operatingsystem.data.model.SetReqItem
import com.ralrorio.operatingsystem.data.model.SwitchParam
import com.ralrorio.operatingsystem.data.setting.Setting
import com.ralrorio.operatingsystem.data.setting.source.SettingDataSource
import com.ralrorio.operatingsystem.data.setting.source.SettingsRepository
import com.ralrorio.operatingsystem.ui.login.LoginActivity

import retrofit2.Response

class SettingPresenter(private val settingsRepository: SettingsRepository, override var view: SettingContract.View) : SettingContract.Presenter {

    override fun switchStateRequest(reqItems: ArrayList<SetReqItem>) {
        // The list is wrapped in SwitchParam, turned into JSON by Gson and sent as the single
        // "content" field of a string map.
        val params = SwitchParam(reqItems)
        val jsonParam = Gson().toJson(params)
        val map = HashMap<String, String>()
        map["content"] = jsonParam
        settingsRepository.modifySwitchState(map, object : SettingDataSource.LoadSettingCallback {
            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                // Only result code 401 opens the login screen; other codes are ignored, and a view
                // without a context throws NullPointerException.
                if (result == 401) {
                    //跳转到登录界面进行登录
                    LoginActivity.open(view.getContext() ?: throw NullPointerException())
                }
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
            }

            override fun onFailure(t: Throwable) {
                view.showMessage(t.message)
            }

            // A successful reply changes nothing on the view, since the adapter already shows the
            // new switch state.
            override fun onSettingLoaded(body: String, settings: Setting) {
            }

        })
    }


    override fun start() {
    }

}
