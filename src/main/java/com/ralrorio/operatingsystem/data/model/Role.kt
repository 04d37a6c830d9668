package com.ralrorio.operatingsystem.data.model

/**
 * The roleId comment repeats userRoleId's; go by the field names.
 */
class Role(//用户的角色
        val userRoleId: Int,//用户的角色编号
        val roleId: Int,//用户的角色编号
        val roleName: String,//角色名称
        val dataRangeType: Int)
