/*
 * Tells whether a whole string is a mainland mobile number; null or extra characters fail.
 */
package com.ralrorio.operatingsystem.utils

object StringUtil {

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private val PHONE_REGEX = Regex("1[3-9]\\d{9}")

    fun isPhoneStr(phone: String?): Boolean {
        return phone != null && PHONE_REGEX.matches(phone)
    }
}
