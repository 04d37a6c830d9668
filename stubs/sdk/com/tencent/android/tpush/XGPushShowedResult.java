// Stand-in for the Tencent XG / TPNS push SDK (com.tencent.android.tpush), written from the app's
// calls (push/XGMessageReceiver.kt), not the vendor's code: there is no push service here.
package com.tencent.android.tpush;

/**
 * Stands for a notification that was shown; the app reads none of its members.
 */
public class XGPushShowedResult {
}
