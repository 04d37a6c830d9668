/*
 * Handles callbacks from the Tencent XG push SDK, and only notification clicks do any work; every
 * other callback is empty. For a click, the receiver reads the notification's custom content as a
 * JSON object of string values and picks out the "url" and "userId" entries. It opens that url in
 * WebActivity only when userId matches the user id stored in preferences. Registration, tag,
 * attribute, account, text-message and shown-notification results are all ignored.
 */
package com.ralrorio.operatingsystem.push

import android.content.Context
import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.web.WebActivity
import com.ralrorio.operatingsystem.utils.GsonUtil
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

class XGMessageReceiver: XGPushBaseReceiver() {

    override fun onRegisterResult(p0: Context?, p1: Int, p2: XGPushRegisterResult?) {
    }

    override fun onUnregisterResult(p0: Context?, p1: Int) {
    }

    override fun onSetTagResult(p0: Context?, p1: Int, p2: String?) {
    }

    override fun onDeleteTagResult(p0: Context?, p1: Int, p2: String?) {
    }

    override fun onTextMessage(p0: Context?, p1: XGPushTextMessage?) {
    }

    override fun onNotificationShowedResult(p0: Context?, p1: XGPushShowedResult?) {

    }

    override fun onSetAttributeResult(p0: Context?, p1: Int, p2: String?) {
    }

    override fun onDeleteAttributeResult(p0: Context?, p1: Int, p2: String?) {
    }

    override fun onSetAccountResult(p0: Context?, p1: Int, p2: String?) {
    }

    override fun onDeleteAccountResult(p0: Context?, p1: Int, p2: String?) {
    }


    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
        println("TAG XG onNotificationClickedResult   --->>>> message :$message")
        println("TAG XG onNotificationClickedResult   --->>>> message.customContent :${message?.customContent}")
        // Only the clicked action type is handled. A null message or any other action type does
        // nothing.
        if (message != null && message.actionType == NotificationAction.clicked.type) {
            val customContent = message.customContent
            if (!TextUtils.isEmpty(customContent)) {
                // 获取自定义key-value
                val map: HashMap<String, String> = GsonUtil.fromJson(customContent, object: TypeToken<HashMap<String, String>>() {}.type)
                // Both values start empty, so a payload without a "userId" key can never match a
                // user. A payload without a "url" key still opens WebActivity, but with an empty
                // url.
                var resultUrl:String = ""
                var userId:String = ""
                for (ent in map.entries) {
                    val key = ent.key
                    val value = ent.value
                    if ("url" == key) {
                        resultUrl = value
                    } else if ("userId" == key) {
                        userId = value
                    }
                }
                // A stored id of 0 (the default when none is saved) counts as no signed-in user,
                // so the check below fails.
                val currentUserId = AndroidKit.getIntPreference("user_id", 0)
                println("TAG XG onNotificationClickedResult   --->>>> currentUserId :$currentUserId")
                println("TAG XG onNotificationClickedResult   --->>>> userId :$userId")
                // For example, stored 42 and userId "42" opens the page. userId "abc" gives null
                // from toIntOrNull and opens nothing, and a stored 0 never opens anything.
                if (currentUserId > 0 && userId.toIntOrNull() == currentUserId) {
                    // With no context the click is dropped, because WebActivity needs one to
                    // start.
                    context?.let {
                        WebActivity.open(it, resultUrl)
                    }
                }
                println("TAG XG onNotificationClickedResult   --->>>> resultUrl :$resultUrl")
            }
        }
    }
}
