// Stand-in for the Tencent XG / TPNS push SDK (com.tencent.android.tpush), written from the app's
// calls (push/XGMessageReceiver.kt), not the vendor's code: there is no push service here.
package com.tencent.android.tpush;

/**
 * A notification the user acted on: its custom content (JSON) and the action type, comparable
 * with NotificationAction.getType().
 */
public class XGPushClickedResult {

    private final String customContent;
    private final int actionType;

    XGPushClickedResult(String customContent, int actionType) {
        this.customContent = customContent;
        this.actionType = actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getActionType() {
        return actionType;
    }
}
