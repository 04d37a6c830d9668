package com.ralrorio.operatingsystem.utils;

import android.widget.Toast;

import com.ralrorio.operatingsystem.helper.AndroidKit;

/**
 * Shares one Toast for the whole app, so a new message replaces the one on screen instead of
 * queueing behind it.
 */
public class ToastEx {
	private static Toast mToast;

	public static void show(String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(AndroidKit.getApplication(), msg, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
		}
		mToast.show();
	}

	public static void showLong(String msg) {
		// The duration is fixed when the Toast is first created; later calls keep the duration it
		// was created with.
		if (mToast == null) {
			mToast = Toast.makeText(AndroidKit.getApplication(), msg, Toast.LENGTH_LONG);
		} else {
			mToast.setText(msg);
		}
		mToast.show();
	}

}
