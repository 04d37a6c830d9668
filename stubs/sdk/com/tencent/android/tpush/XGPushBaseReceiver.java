// Stand-in for the Tencent XG / TPNS push SDK (com.tencent.android.tpush), written from the app's
// calls (push/XGMessageReceiver.kt), not the vendor's code: there is no push service here.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the push broadcasts into callbacks: a clicked notification (action FEEDBACK, int extra
 * "action", String extra "custom_content") reaches onNotificationClickedResult, a text message
 * (action PUSH_MESSAGE) reaches onTextMessage.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";
    static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_FEEDBACK.equals(action)) {
            // A broadcast without an action type is not a click.
            onNotificationClickedResult(context, new XGPushClickedResult(
                    intent.getStringExtra("custom_content"), intent.getIntExtra("action", -1)));
        } else if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage());
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);
}
