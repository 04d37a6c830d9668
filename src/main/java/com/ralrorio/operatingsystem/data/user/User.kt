/*
 * Holds one user account's fields: department, post, WeChat, contact, timestamp and token data,
 * plus its menu and role lists. It can serialize itself to JSON with Gson.
 */
package com.ralrorio.operatingsystem.data.user

import com.google.gson.Gson
import com.ralrorio.operatingsystem.data.model.Menu
import com.ralrorio.operatingsystem.data.model.Role

import java.util.ArrayList

class User (
        val id: Int,
        val departmentId: Int,
        val orgId : Int,
        val departmentName : String,
        val departmentPath : String,
        val longName: String,
        val postId : Int,
        val postName : String,
        val dutyLevelId : Int,
        val dutyLevelName : String,
        val branchOffice: Int,
        val code: String,
        val msgToken: String?,
        val wxUserId : String,
        val wxOpenId: String?,
        val wxStatus: Int,
        val wxAvatar: String,
        val wxQrcodeImage: String,
        val type: Int,
        val readPhone: Int,
        val name: String,
        val gender : Int,
        val username: String,
        val email: String,
        val officePhone: String,
        val phone: String,
        val description: String,
        val clickWindow: String,
        val createTime: String,
        val lastUpdateTime: String,
        val lastLoginTime: String,
        val warnMsgNum: Int,
        val userIdentity: Int,
        val token: String,
        val menuList: ArrayList<Menu>,
        val roleList: ArrayList<Role>,
        val subLogin: Boolean
){
        /**
         * Builds a new Gson on every call and serializes the constructor properties by reflection.
         * With Gson's default settings, the nullable msgToken and wxOpenId are left out of the
         * output when they are null.
         */
        fun toJsonString(): String {
                return Gson().toJson(this)
        }
}
