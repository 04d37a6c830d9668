// Stand-in for the Tencent WeCom (WeWork) SDK (com.tencent.wework.api), written from the app's calls
// (helper/EntWxHelper.kt, ui/login/LoginPresenter.kt), not the vendor's code: there is no WeCom app here.
package com.tencent.wework.api.model;

/**
 * A message to or from the WeCom app.
 */
public abstract class BaseMessage {

    public abstract int getType();
}
