/*
 * Adds the platform and version parameters, asks the repository for the update log, and sends each
 * callback outcome to the view: a newer version opens the update prompt, a 401 result opens login,
 * and other errors show a message.
 */
package com.ralrorio.operatingsystem.ui.entrance

import com.ralrorio.operatingsystem.data.entrance.source.EntranceDataSource
import com.ralrorio.operatingsystem.data.entrance.source.EntranceRepository
import com.ralrorio.operatingsystem.data.model.UpdateModel
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.login.LoginActivity
import retrofit2.Response

/**
 * 主页
 */
class EntrancePresenter(private val entranceRepository: EntranceRepository, override var view: EntranceContract.View) :
    EntranceContract.Presenter {

    override fun start() {

    }

    override fun updateVersionLog(param: HashMap<String, String>) {
        param["platform"] = "8"
        param["version"] = AndroidKit.getVersionName()
        // The repository gets a new map with nullable values, built after both keys are added to
        // the caller's map.
        entranceRepository.getSysUpdateLog(HashMap<String, String?>(param), object : EntranceDataSource.LoadHomeUpdateCallback {
            override fun onUpdateLoaded(body: String, updates: UpdateModel) {
                AndroidKit.getVersionName()
                val versionCode = AndroidKit.getVersionCode()
                val data = updates.data
                // Only a successful result with a higher code prompts: remote 12 against local 11
                // opens the popup, but 11 against 11 does not.
                if (updates.result == 1 && data != null && data.versionCode > versionCode) {
                    view.openUpdatePopupWindow(data)
                }
            }

            override fun onResultCodeNotMatch(result: Int?, response: Response<String>) {
                // Other mismatched codes are ignored, and getContext() must not be null here or
                // the !! throws.
                if (result == 401)
                    LoginActivity.open(view.getContext()!!)
            }

            override fun onDataNotAvailable(response: Response<String>) {
                view.showMessage(response.message())
            }

            override fun onFailure(t: Throwable) {
                view.showMessage(t.message)
            }
        })


    }
}
