/*
 * Forwards any string the page sends on this handler back into the page through IWebFun's
 * callHandler, under the onJSCallback name and with no callback.
 */
package com.ralrorio.operatingsystem.widget.webview.webservice.services;

import com.ralrorio.operatingsystem.widget.webview.CallBackFunction;
import com.ralrorio.operatingsystem.widget.webview.webservice.BaseNativeService;
import com.ralrorio.operatingsystem.widget.webview.webservice.model.IWebFun;
import com.ralrorio.operatingsystem.widget.webview.webservice.model.JsModel;

/**
 * 给H5返回消息
 */

public class NativeCallBackService extends BaseNativeService {

    public NativeCallBackService(IWebFun iWebFun) {
        super(iWebFun);
    }

    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        // The incoming callBackFunction is not used, so the page's original call gets no reply.
        getWebFun().callHandler(JsModel.CallName.ON_JS_CALLBACK, s, null);
    }
}
