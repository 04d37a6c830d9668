package com.ralrorio.operatingsystem.helper

/**
 * 由 Fragment 实现，用于处理返回键；见 [BackHandleHelper]
 */
interface BackHandledInterface {
    /**
     * @return true if the back press was consumed
     */
    fun onBackPressed(): Boolean
}
