/*
 * Starts activities from a caller-supplied intent and returns false, launching nothing, when the
 * intent is null.
 */
package com.ralrorio.operatingsystem.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentHelper{
    /**
     * 打开意图
     *
     * @param context Context
     * @param intent  Intent
     * @return boolean
     */
    public static boolean OpenIntent(Context context, Intent intent){
        if (intent != null){
            context.startActivity(intent);
            return true;
        }else {
            return false;
        }
    }


    /**
     * The context is cast to Activity, so it must be an Activity or the call throws
     * ClassCastException; codeResult comes back to that activity's result callback as the request
     * code.
     */
    public static boolean OpenIntentForResult(Context context, Intent intent, int codeResult){
        if (intent != null){
            ((Activity)context).startActivityForResult(intent,codeResult);
            return true;
        }else {
            return false;
        }
    }
}
