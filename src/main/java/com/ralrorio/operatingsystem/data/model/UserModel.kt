/*
 * Extends BaseResponse with a nullable User named data.
 */
package com.ralrorio.operatingsystem.data.model

import com.ralrorio.operatingsystem.data.user.User

class UserModel(
    val data: User?
) : BaseResponse()
