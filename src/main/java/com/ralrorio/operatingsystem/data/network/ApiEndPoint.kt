package com.ralrorio.operatingsystem.data.network

/**
 * Backend and H5 addresses. The host is the system property "operatingsystem.api.host" and is read
 * on every access, so every address follows it; the H5 pages are served by the same host under "h5".
 */
object ApiEndPoint {

    /**
     * Always ends with "/", as Retrofit requires of a base URL.
     */
    @JvmStatic
    fun hostUrl(): String {
        // Falls back to the local default when the property is unset. A host given without a
        // trailing slash gets one added, so "host:9000" becomes "host:9000/".
        val host = System.getProperty("operatingsystem.api.host", "http://127.0.0.1:8080/")
        return if (host.endsWith("/")) host else "$host/"
    }

    // H5 根地址，路由以 "/" 开头接在其后
    val BASE_URL_H5: String
        get() = "${hostUrl()}h5"

    // 应用菜单的 H5 根地址，菜单 path 以 "/" 开头接在其后
    val BASE_URL_H5_NO_SPLASH: String
        get() = "${hostUrl()}h5"

    // 消息
    val URL_MESSAGE: String
        get() = "$BASE_URL_H5/message"

    // 用户服务协议
    val URL_PROTOCOL_POLICY_USER: String
        get() = "$BASE_URL_H5/protocol/user"

    // 隐私政策
    val URL_PROTOCOL_POLICY: String
        get() = "$BASE_URL_H5/protocol/privacy"

    // 客户管理（调用方追加 "?limit=..."）
    val URL_CUSTOMER_MANAGE: String
        get() = "$BASE_URL_H5/customer/manage"

    // 订单管理
    val URL_ORDER_MANAGE: String
        get() = "$BASE_URL_H5/order/manage"

    // 已消费
    val URL_ALREADY_CONSUME: String
        get() = "$BASE_URL_H5/consume/already"

    // 未消费
    val URL_NOT_CONSUME: String
        get() = "$BASE_URL_H5/consume/not"

    // 下订管理
    val URL_DEPOSIT_MANAGE: String
        get() = "$BASE_URL_H5/deposit/manage"

    // 选择客户
    val URL_MANAGE_CHOICE_CUSTOMER: String
        get() = "$BASE_URL_H5/customer/choice"

    // 个人经费
    val URL_PERSON_MONEY: String
        get() = "$BASE_URL_H5/person/money"

    // 到账详情
    val URL_PAY_AND_REC_DETAIL: String
        get() = "$BASE_URL_H5/pay/detail"

    // 企业微信授权：schema、企业 id、应用 id
    const val SCHEMA = "wwauth0000000000000001000001"
    /**
     * These are compile-time constants, unlike the addresses above, so they do not follow the host
     * property.
     */
    const val APPID = "ww0000000000000001"
    const val AGENTID = "1000001"
}
