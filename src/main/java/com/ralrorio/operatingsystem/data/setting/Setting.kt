/*
 * Settings reply: BaseResponse plus an optional raw data string.
 */
package com.ralrorio.operatingsystem.data.setting

import com.ralrorio.operatingsystem.data.model.BaseResponse

class Setting(val data: String?) : BaseResponse() {
}
