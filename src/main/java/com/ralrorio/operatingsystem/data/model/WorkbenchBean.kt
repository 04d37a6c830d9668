/*
 * Pairs a title with a mutable ArrayList of MenuData entries.
 */
package com.ralrorio.operatingsystem.data.model

class WorkbenchBean(
    var title: String,
    var menuList: ArrayList<MenuData>
)
