/*
 * Response to a menu switch change, with an optional data string.
 */
package com.ralrorio.operatingsystem.data.add

import com.ralrorio.operatingsystem.data.model.BaseResponse

class AddMenu(val data: String?) : BaseResponse() {
}
