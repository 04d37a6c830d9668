/*
 * Response carrying a nullable list of MenuData plus the inherited message and result.
 */
package com.ralrorio.operatingsystem.data.model

class MenuModel(
    //用户的菜单
    var data: ArrayList<MenuData>?,
) : BaseResponse()
