/*
 * Checks TimeUtil.dateDiff on Unix seconds: times three days back, or five days and three minutes
 * back, show as MM-dd in GMT+8, and a time three minutes back shows as minutes ago.
 */
package com.ralrorio.operatingsystem.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtilTest {

    @Test
    public void aTimeDaysAgoShowsItsDateWhateverItsRemainders() {
        long now = System.currentTimeMillis() / 1000;
        SimpleDateFormat day = new SimpleDateFormat("MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long threeMinutesOverFiveDays = now - 5 * 86400 - 180;
        long threeDays = now - 3 * 86400;
        assertEquals(day.format(new Date(threeMinutesOverFiveDays * 1000)), TimeUtil.dateDiff(threeMinutesOverFiveDays));
        assertEquals(day.format(new Date(threeDays * 1000)), TimeUtil.dateDiff(threeDays));
        assertEquals("3分钟前", TimeUtil.dateDiff(now - 180));
    }
}
