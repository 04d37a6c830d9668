package com.ralrorio.operatingsystem.data.model

//用户的旧模块菜单
class Menu(
        val userMenuId: Int,//用户对应的此菜单的id
        val hadPower: Boolean,//是否有权限
        val menuId: Int,//菜单id
        val menuName: String,//菜单英文编码
        val chineseName: String,//菜单中文名
        val url: String,//菜单访问地址
        val icon: String,//菜单显示图标
        val project: String,//菜单所属项目
        val seq: Int,//菜单排序 将用户对应的菜单排序
        val hidden: Int,//0显示 1隐藏
        val parentId: Int,//父菜单编号
        val parentName: String,//父菜单的英文编码
        val parentChineseName: String,//父菜单的中文名
        val parentUrl: String,//父菜单访问地址
        val parentIcon: String,//父菜单显示图标
        val parentHidden: Int,//父菜单是否隐藏 0显示 1隐藏
        val hadOperations: String,//用户拥有的动作
        val allOperations: String) {//菜单下的所有动作
}
