/*
 * Forwards each settings call unchanged to the data source it wraps, so callers see the remote
 * source's callbacks directly.
 */
package com.ralrorio.operatingsystem.data.setting.source

class SettingsRepository(private val settingRemoteDataSource: SettingDataSource) : SettingDataSource {

    companion object {

        private var INSTANCE: SettingsRepository? = null

        /**
         * The first call fixes the source. Later calls return the same repository and ignore their
         * argument.
         */
        @JvmStatic
        fun getInstance(settingRemoteDataSource: SettingDataSource) =
                INSTANCE ?: SettingsRepository(
                        settingRemoteDataSource).also { INSTANCE = it }
    }

    override fun modifySwitchState(params: HashMap<String, String>, callback: SettingDataSource.LoadSettingCallback) {
        settingRemoteDataSource.modifySwitchState(params, callback)
    }

}
