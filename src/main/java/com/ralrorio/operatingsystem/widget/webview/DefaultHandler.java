package com.ralrorio.operatingsystem.widget.webview;

/**
 * js执行后默认回调函数
 */
public class DefaultHandler implements BridgeHandler {
	String TAG = "DefaultHandler";
	/**
	 * 交互数据处理
	 * @param data 页面js执行传过来的值
	 * @param function 接收js执行返回值的回调函数
	 */
	@Override
	public void handler(String data, CallBackFunction function) {
		// The page's data is ignored; a fixed reply is sent only when a callback exists.
		if (function != null) {
			function.onCallBack("DefaultHandler response data");
		}

	}

}
