// Stand-in for the Tencent XG / TPNS push SDK (com.tencent.android.tpush), written from the app's
// calls (BaseApplication.kt), not the vendor's code: there is no push service here.
package com.tencent.android.tpush;

/**
 * Result of a push operation such as registerPush.
 */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
