// Stand-in for the Tencent XG / TPNS push SDK (com.tencent.android.tpush), written from the app's
// calls (BaseApplication.kt), not the vendor's code: there is no push service here.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Registration always succeeds: the callback gets this process's device token on the main thread.
 */
public class XGPushManager {

    private static final String DEVICE_TOKEN = UUID.randomUUID().toString();

    private XGPushManager() {
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(DEVICE_TOKEN, 0);
            }
        });
    }
}
