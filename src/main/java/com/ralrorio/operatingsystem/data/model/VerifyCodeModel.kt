/*
 * Extends BaseResponse with a nullable String named data. Because it is a data class, equals and
 * hashCode compare only data.
 */
package com.ralrorio.operatingsystem.data.model

data class VerifyCodeModel(
    var data: String?
) : BaseResponse()
