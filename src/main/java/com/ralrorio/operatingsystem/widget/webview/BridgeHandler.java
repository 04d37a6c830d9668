package com.ralrorio.operatingsystem.widget.webview;

/**
 * js与java交互的回调接口
 */
public interface BridgeHandler {
	/**
	 * @param data 页面传过来的值
	 * @param function 返回给页面的回调函数
	 */
	void handler(final String data, final CallBackFunction function);
}
