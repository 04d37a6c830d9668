/*
 * Sends string data, optionally with a CallBackFunction for the response.
 */
package com.ralrorio.operatingsystem.widget.webview;

/**
 * java与js交互接口
 */
public interface WebViewJavascriptBridge {
	void send(String data);
	void send(String data, CallBackFunction responseCallback);
}
