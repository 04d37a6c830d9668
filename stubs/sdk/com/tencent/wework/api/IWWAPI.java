// Stand-in for the Tencent WeCom (WeWork) SDK (com.tencent.wework.api), written from the app's calls
// (helper/EntWxHelper.kt, ui/login/LoginPresenter.kt), not the vendor's code: there is no WeCom app here.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/**
 * The app's link to the WeCom app.
 */
public interface IWWAPI {

    boolean registerApp(String schema);

    /**
     * Drops the event handler of a pending request, so its answer is not delivered.
     */
    void detach();

    boolean sendMessage(BaseMessage msg, IWWAPIEventHandler callback);

    boolean isWWAppInstalled();
}
