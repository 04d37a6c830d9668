/*
 * Debounces clicks per view: the last accepted click time is kept in the view's tag, and clicks
 * that come within a window, one second by default, are rejected.
 */
package com.ralrorio.operatingsystem.utils;

import android.view.View;

import com.ralrorio.operatingsystem.R;

public class ViewUtils {

    private static final long INTERNAL_TIME = 1000L;

    public static boolean isInvalidClick(View v) {
        return isInvalidClick(v, INTERNAL_TIME);
    }

    public static boolean isInvalidClick(View v,long internalTime){
        long curTimeStamp = System.currentTimeMillis();
        final long lastClickTimeStamp;
        boolean invalidClick;
        Object taged = v.getTag(R.id.last_click_time);
        // No stored time means this is the view's first click, so it is accepted and its time
        // recorded.
        if(taged == null){
            v.setTag(R.id.last_click_time,curTimeStamp);
            return false;
        }
        lastClickTimeStamp = (long) taged;
        // For example, last 5000, now 5600, window 1000: 600 < 1000, so the click is invalid.
        invalidClick = (curTimeStamp - lastClickTimeStamp < internalTime);
        System.out.println("TAG  isInvalidClick -->>  curTimeStamp == " + curTimeStamp);
        System.out.println("TAG  isInvalidClick -->>  lastClickTimeStamp == " + lastClickTimeStamp);
        System.out.println("TAG  isInvalidClick -->>  curTimeStamp - lastClickTimeStamp == " + (curTimeStamp - lastClickTimeStamp));
        // Only accepted clicks reset the stamp, so rapid repeated taps stay measured from the last
        // accepted one.
        if(!invalidClick){
            v.setTag(R.id.last_click_time,curTimeStamp);
        }
        return invalidClick;
    }
}
