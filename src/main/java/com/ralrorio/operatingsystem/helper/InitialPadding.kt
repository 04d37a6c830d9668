package com.ralrorio.operatingsystem.helper

/**
 * 存储view原始的上下左右padding */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
