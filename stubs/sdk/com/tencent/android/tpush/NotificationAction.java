// Stand-in for the Tencent XG / TPNS push SDK (com.tencent.android.tpush), written from the app's
// calls (push/XGMessageReceiver.kt), not the vendor's code: there is no push service here.
package com.tencent.android.tpush;

/**
 * What the user did with a notification; getType() is the value XGPushClickedResult.getActionType()
 * carries.
 */
public enum NotificationAction {
    clicked(0);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
