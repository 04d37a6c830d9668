/*
 * Pairs a menu id with a hidden flag in one mutable request item.
 */
package com.ralrorio.operatingsystem.data.model

class AddReqItem(var sysAppMenuId: Int, var hidden: Int)
