/*
 * Holds a route and a callback URL, both as non-null strings.
 */
package com.ralrorio.operatingsystem.data.model

class HandlerReceive(
    val router: String,//路由
    val payBackUrl:String//回调url
) {
}
