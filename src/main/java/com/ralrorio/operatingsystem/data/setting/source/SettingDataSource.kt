package com.ralrorio.operatingsystem.data.setting.source

import com.ralrorio.operatingsystem.data.network.Callback
import com.ralrorio.operatingsystem.data.setting.Setting

/**
 * Main entry point for accessing the statistics settings.
 */
interface SettingDataSource {

    // 修改统计卡片开关状态
    interface LoadSettingCallback : Callback {
        /**
         * body is the raw response text, handed over along with the parsed model.
         */
        fun onSettingLoaded(body: String, settings: Setting)
    }

    // 修改统计卡片开关
    fun modifySwitchState(params: HashMap<String, String>, callback: LoadSettingCallback)
}
