// Stand-in for the Tencent WeCom (WeWork) SDK (com.tencent.wework.api), written from the app's calls
// (helper/EntWxHelper.kt, ui/login/LoginPresenter.kt), not the vendor's code: there is no WeCom app here.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/**
 * Receives the WeCom app's answer to a message sent with IWWAPI.sendMessage.
 */
public interface IWWAPIEventHandler {

    void handleResp(BaseMessage resp);
}
