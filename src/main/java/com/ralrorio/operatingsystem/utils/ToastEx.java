/*
 * Shows short and long toasts through one shared Toast, created lazily from AndroidKit's
 * application context and reused, so each new message replaces the text and duration of the
 * previous one.
 */
package com.ralrorio.operatingsystem.utils;

import android.widget.Toast;

import com.ralrorio.operatingsystem.helper.AndroidKit;

public class ToastEx {
	private static Toast mToast;

	public static void show(String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(AndroidKit.getApplication(), msg, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	public static void showLong(String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(AndroidKit.getApplication(), msg, Toast.LENGTH_LONG);
		} else {
			mToast.setText(msg);
			mToast.setDuration(Toast.LENGTH_LONG);
		}
		mToast.show();
	}

}
