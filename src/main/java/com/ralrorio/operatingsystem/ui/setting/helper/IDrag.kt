package com.ralrorio.operatingsystem.ui.setting.helper

/**
 * Implemented by whoever owns the list, so it learns of each completed drag swap.
 */
interface IDrag {
    // 当拖动两个 列表项 进行 交换 位置 后， 会回调 这个方法
    fun onItemSwapped(fromPosition:Int, toPosition:Int)
}
