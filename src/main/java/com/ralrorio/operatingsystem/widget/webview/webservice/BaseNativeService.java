/*
 * Abstract bridge handler base that keeps the IWebFun given at construction, so each subclass
 * reaches it through getWebFun().
 */
package com.ralrorio.operatingsystem.widget.webview.webservice;

import com.ralrorio.operatingsystem.widget.webview.BridgeHandler;
import com.ralrorio.operatingsystem.widget.webview.webservice.model.IWebFun;

public abstract class BaseNativeService implements BridgeHandler {

    private IWebFun mWebFun;

    public BaseNativeService(IWebFun mWebFun) {
        this.mWebFun = mWebFun;
    }

    protected IWebFun getWebFun() {
        return mWebFun;
    }
}
