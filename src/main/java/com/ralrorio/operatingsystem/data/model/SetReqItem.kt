/*
 * Pairs an item id with an enabled flag, which defaults to true.
 */
package com.ralrorio.operatingsystem.data.model

class SetReqItem(
    var id: Int,
    var isEnable: Boolean = true
)
