// Stand-in for the Tencent XG / TPNS push SDK (com.tencent.android.tpush), written from the app's
// calls (BaseApplication.kt), not the vendor's code: there is no push service here.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Push configuration set before registering; the values are only kept for this process.
 */
public class XGPushConfig {

    static boolean debug;
    static String miPushAppId;
    static String miPushAppKey;
    static boolean otherPushEnabled;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPushEnabled = enable;
    }
}
