/*
 * Open base response with a message and an integer result, which defaults to -1 until it is set.
 */
package com.ralrorio.operatingsystem.data.model

open class BaseResponse(var message: String = "", var result: Int = -1)
