/*
 * Builds a map from handler names to services, with a click service and a callback service that
 * share the same IWebFun. It then registers every entry as a handler on the given bridge web view.
 * All the work happens in the constructor, so the instance keeps no state of its own.
 */
package com.ralrorio.operatingsystem.widget.webview.webservice;

import com.annimon.stream.Stream;
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView;
import com.ralrorio.operatingsystem.widget.webview.webservice.model.IWebFun;
import com.ralrorio.operatingsystem.widget.webview.webservice.model.JsModel;
import com.ralrorio.operatingsystem.widget.webview.webservice.services.NativeCallBackService;
import com.ralrorio.operatingsystem.widget.webview.webservice.services.NativeClickService;

import java.util.HashMap;
import java.util.Map;

public class WebServiceManager {
    public WebServiceManager(BridgeWebView webView, IWebFun iWebFun) {
        Map<String, BaseNativeService> map = new HashMap<>();
        configServices(iWebFun, map);
        injectService(webView, map);
    }

    private void configServices(IWebFun iWebFun, Map<String, BaseNativeService> map) {
        // Keys come from RegisterName, and a duplicate key would replace the earlier service in
        // the map before registration.
        map.put(JsModel.RegisterName.ON_NATIVE_CLICK, new NativeClickService(iWebFun));
        map.put(JsModel.RegisterName.ON_NATIVE_CALLBACK, new NativeCallBackService(iWebFun));
    }

    private void injectService(BridgeWebView bridgeWebView, Map<String, BaseNativeService> map) {
        Stream.of(map).forEach(m -> {
            bridgeWebView.registerHandler(m.getKey(), m.getValue());
        });
    }
}
