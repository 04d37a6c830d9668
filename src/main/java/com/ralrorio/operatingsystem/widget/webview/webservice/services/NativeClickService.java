/*
 * Handles click messages from the page. It parses the JSON into a JsModel, reads the stored user
 * token, hands the page's callback to IWebFun, and then branches on the action name.
 */
package com.ralrorio.operatingsystem.widget.webview.webservice.services;

import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.widget.webview.CallBackFunction;
import com.ralrorio.operatingsystem.widget.webview.webservice.BaseNativeService;
import com.ralrorio.operatingsystem.widget.webview.webservice.model.IWebFun;
import com.ralrorio.operatingsystem.widget.webview.webservice.model.JsModel;

public class NativeClickService extends BaseNativeService{

    public NativeClickService(IWebFun iWebFun) {
        super(iWebFun);
    }

    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        JsModel jsModel = JsModel.parseJson(s);
        // Empty or unparsable input stops here, before any callback is handed over.
        if (jsModel == null) return;
        JsModel.JsParams js_params = jsModel.params();
        String user_token = AndroidKit.getStringPreference("user_token", "");
        // This is passed before the switch, so it happens for every parsed message whatever its
        // action.
        getWebFun().setCallBack(callBackFunction);
        // A missing action key leaves action null, and switching on a null String throws
        // NullPointerException.
        switch (jsModel.action()) {

            case JsModel.ActionName.MAIN:

                break;

            case JsModel.ActionName.BACK:
                break;
            case JsModel.ActionName.LOGIN:
                break;
            case JsModel.ActionName.SHARE_PAGE:
                break;
            case JsModel.ActionName.VIEW_INIT:
                break;
            case JsModel.ActionName.RESOURCE_READY:
                break;

            case JsModel.ActionName.REFRESH:
                break;
            default:
                break;
        }
    }
}
