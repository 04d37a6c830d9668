/*
 * Single-method callback interface that receives one string result.
 */
package com.ralrorio.operatingsystem.widget.webview;

/**
 * 回调函数接口
 */

public interface CallBackFunction {
	void onCallBack(final String data);
}
