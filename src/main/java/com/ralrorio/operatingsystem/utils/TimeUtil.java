/*
 * Formats timestamps as date strings in fixed patterns and as relative labels such as seconds,
 * minutes, hours or days ago. It also parses date strings back to timestamps or compares them with
 * the current clock. Most methods build a new SimpleDateFormat on each call. The one shared
 * formatter, used by IsToday and IsYesterday, is kept per thread in DateLocal and created by
 * getDateFormat. Some formatters are pinned to GMT+8 and others use the default time zone, so the
 * same instant can print differently between methods. Many parse failures are printed and turned
 * into a zero, null, false or empty result.
 */
package com.ralrorio.operatingsystem.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) maps to index 0 and Saturday
     * (7) to index 6.
     */
    private static final String[] WEEK = {"天", "一", "二", "三", "四", "五", "六"};
    /**
     * SimpleDateFormat keeps mutable state while formatting and parsing, so each thread gets its
     * own instance here, filled on first use by getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();
    public static final String ZHOU = "周";
    public static final String XING_QI = "星期";
    /**
     * Type codes for formatTime(String, int): LongTime picks the full date with weekday, ShortTime
     * only hours and minutes.
     */
    public static final int LongTime = 0;
    public static final int ShortTime = 1;

    /**
     * 偏移天数
     *
     * @param day 偏移量
     * @Return 星期
     */

    public static String getWeek(int day, String s) {

        // Reads today's weekday in GMT+8 and shifts it by day, wrapping past Saturday once.
        // Example: Friday is 6, and with day 2 that gives 8, wrapped to 1, Sunday. Only offsets
        // that keep the sum between 1 and 14 land inside WEEK.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        weekDay = weekDay + day;
        if (weekDay > 7) {
            weekDay = weekDay - 7;
        }

        return s + WEEK[weekDay - 1];
    }

    /**
     * 获取日期 周
     *
     * @Return MM/dd 周几
     */
    public static String getZhouWeek() {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String time = sdf.format(new Date(System.currentTimeMillis()));

        // Offset zero with the ZHOU prefix appends today's weekday after the month and day.
        return time + " " + getWeek(0, ZHOU);

    }

    /**
     * 获取年份 月份
     *
     * @Return yyyyMM
     */
    public static String getYearMonth() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(new Date());

    }

    /**
     * 获取年份 月份 日期
     *
     * @Return yyyy.MM.dd
     */
    public static String getYearMonthDaySpot() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(new Date());

    }

    /**
     * 根据时间戳获取显示时间（今天/昨天/前天，否则为完整日期）
     */
    public static String getDay(long inputTime) {
        // 获取当前时间 毫秒
        long currentTime = System.currentTimeMillis();
        // 相隔的秒数
        long mill = (currentTime - inputTime) / 1000;
        // Both tests must pass for a relative label: the whole days elapsed must be 0 to 3, and
        // the day-of-year gap in the default zone then picks today, yesterday or the day before.
        // Example: input at 23:00 the day before and now 01:00 gives mill 7200, day 0 and daySpace
        // 1, so the yesterday label plus 23:00.
        String coolTime = "";
        Date now = new Date();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(now);
        int dayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR);

        Date mDate = new Date(inputTime);
        Calendar calendar2 = Calendar.getInstance(Locale.CHINA);
        calendar2.setTime(mDate);
        int dayOfYear2 = calendar2.get(Calendar.DAY_OF_YEAR);

        // Across a new year the gap turns negative, for example 1 - 365 = -364, so such inputs end
        // up in the full-date branch.
        int daySpace = dayOfYear1 - dayOfYear2;


        // Division truncates toward zero, so an input less than a day in the future also gives day
        // 0.
        long day = mill / 60 / 60 / 24;
        if (day >= 0 && day < 4) {

            if (daySpace == 0) {
                coolTime = "今天" + formatTime2(inputTime);
            } else if (daySpace == 1) {
                coolTime = "昨天" + formatTime2(inputTime);
            } else if (daySpace == 2) {
                coolTime = "前天" + formatTime2(inputTime);
            } else {
                coolTime = formatYearDate(inputTime);
            }
        } else {
            coolTime = formatYearDate(inputTime);
        }

        return coolTime;

    }

    /**
     * Formats in the default time zone, not GMT+8. Null is returned only if formatting throws.
     */
    public static String formatTime2(long timetamp) {
        String timeString = null;

        try {
            Date date = new Date(timetamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            timeString = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeString;
    }

    public static String formatYearDate(long timetamp) {
        String timeString = null;

        try {
            Date date = new Date(timetamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            timeString = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    public static String formatDayDate(long timetamp) {
        String timeString = null;

        try {
            Date date = new Date(timetamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            timeString = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    /**
     * Cuts the string at its first '.', so fractional seconds and anything after them are ignored,
     * then parses the rest in the default zone. A string without '.' makes indexOf return -1,
     * substring throws, and 0 is returned.
     */
    public static long getLongTime(String time) {
        String date = null;
        SimpleDateFormat sdf = null;
        Date d = null;
        long mm = 0;
        try {
            date = time.substring(0, time.indexOf('.'));
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            d = sdf.parse(date);
            mm = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mm;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String getHourTime(long time) {

        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
        sdr.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdr.format(new Date(time));

    }

    /**
     * 将时间戳转换为时间
     */
    public static String getFormatTime(long time) {
        // Treats time as a duration in milliseconds. Subtracting eight hours cancels the GMT+8
        // offset, so the clock reading equals the duration. Example: 3,725,000 ms is at least an
        // hour, so HH:mm:ss gives 01:02:05, while 125,000 ms gives mm:ss 02:05. HH only counts 0
        // to 23, so durations of a day or more wrap.
        SimpleDateFormat sdr;
        if (time / 1000 / 60 / 60 >= 1) {
            sdr = new SimpleDateFormat("HH:mm:ss");
        } else {
            sdr = new SimpleDateFormat("mm:ss");

        }
        sdr.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdr.format(new Date(time - (8*60*60*1000)));

    }

    /**
     * Takes seconds. Multiplying by 1000L keeps the product in long.
     */
    public static String formatSecond(long time, String format) {

        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatter.format(new Date(time * 1000L));
    }

    /**
     * 将时间戳转换为时间
     */
    public static String getTime(long time, String format) {

        // A null format falls back to the ISO-style pattern without fractional seconds or zone.
        if (format == null) {
            format = "yyyy-MM-dd'T'HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(new Date(time));

    }

    /**
     * 将时间戳转换为时间
     */
    public static String getDayTime(long time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(new Date(time));

    }

    /**
     * second is a Unix time in seconds and currentMillisec the reference in milliseconds. Each
     * quotient is already truncated, so Math.round only sees whole numbers. Each label applies
     * only while the larger unit is zero. Example: delta 5,400 s gives days 0 and hours 1, so 1
     * hour ago.
     */
    public static String formatSecond(long second, long currentMillisec, String defaultPattern) {


        second *= 1000;

        long delta = (currentMillisec - second) / 1000;
        long days = Math.round(delta / (24 * 60 * 60));
        long hours = Math.round(delta / (60 * 60));
        long minutes = Math.round(delta / 60);
        long seconds = Math.round(delta);

        if (days > 0 && days < 2) {
            return days + "天前";
        }
        if (days <= 0 && hours > 0) {
            return hours + "小时前";
        }
        if (hours <= 0 && minutes > 0) {
            return minutes + "分钟前";
        }
        if (minutes <= 0 && seconds > 0) {
            return seconds + "秒钟前";
        }
        // A gap under one second truncates delta to 0.
        if (seconds == 0) {
            return "刚刚";
        }
        // Reached for gaps of two days or more, and for future times that no branch above matches.
        SimpleDateFormat formatter = new SimpleDateFormat(defaultPattern);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatter.format(new Date(second));
    }

    /**
     * Same ladder as the three-argument formatSecond, measured against the current clock; only the
     * wording of the seconds label differs.
     */
    public static String millToRefreshTime(long second, String defaultPattern) {
        long currentMillisec = System.currentTimeMillis();

        second *= 1000;

        long delta = (currentMillisec - second) / 1000;
        long days = Math.round(delta / (24 * 60 * 60));
        long hours = Math.round(delta / (60 * 60));
        long minutes = Math.round(delta / 60);
        long seconds = Math.round(delta);

        if (days > 0 && days < 2) {
            return days + "天前";
        }
        if (days <= 0 && hours > 0) {
            return hours + "小时前";
        }
        if (hours <= 0 && minutes > 0) {
            return minutes + "分钟前";
        }
        if (minutes <= 0 && seconds > 0) {
            return seconds + "秒前";
        }
        if (seconds == 0) {
            return "刚刚";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(defaultPattern);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatter.format(new Date(second));
    }

    /**
     * The divisors treat the argument as seconds. Only the largest nonzero unit is kept, with no
     * remainder, so 5,400 gives 1 hour. Zero or negative input returns an empty string.
     */
    public static String formatTime(long mills) {
        long hours = Math.round(mills / (60 * 60));
        long minutes = Math.round(mills / 60);
        long seconds = Math.round(mills);
        String time = "";
        if (hours > 0) {
            time = hours + "小时";
        } else if (hours <= 0 && minutes > 0) {
            time = minutes + "分";
        } else if (minutes <= 0 && seconds > 0) {
            time = seconds + "秒";
        }

        return time;
    }

    /**
     * 将时间补0
     *
     * @param time
     * @return
     */
    public static String timeStrFormat(String time) {
        // Pads only one-character strings. Longer or empty strings pass through unchanged, and
        // null throws at length().
        String timeFormat = time;
        if (timeFormat.length() == 1) {
            timeFormat = "0" + timeFormat;
        }
        return timeFormat;
    }

    /**
     * 将时间转换日期格式
     */
    public static String millionToDate(long mills) {
        // Input is in seconds. More than 24 whole elapsed hours gives month and day in GMT+8. Up
        // to 24 hours, and any future time, gives the today label.
        mills = mills * 1000;
        int hours = Math.round((System.currentTimeMillis() - mills) / 1000 / 3600);
        if (hours > 24) {
            SimpleDateFormat sdr = new SimpleDateFormat("MM-dd");
            sdr.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return sdr.format(new Date(mills));
        } else {
            return "今天";
        }

    }

    /**
     * 计算传入的时间距当前时间还有多少天
     *
     * @param mills
     * @return
     */
    public static int millionToDay(long mills) {
        // Counts whole days until mills, a millisecond timestamp, truncating toward zero. 47 hours
        // ahead gives 1, and past times give zero or a negative count.
        int hours = Math.round((mills - System.currentTimeMillis()) / 1000 / 3600);
        return (int) Math.floor(hours / 24);

    }


    public static String getTimeFormat(long second) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdr.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdr.format(new Date(second * 1000L));
    }


    public static String dateDiff(long time) {
        Calendar date1 = Calendar.getInstance();

        long nowUNIXTime = date1.getTimeInMillis();
        long pastTime = 1000 * time;
        long disTime = nowUNIXTime - pastTime;

        long diffDay = disTime / (1000 * 60 * 60 * 24);//天
        // Each field is the remainder after the larger unit. Example: 90,061,000 ms gives 1 day, 1
        // hour, 1 minute and 1 second. The smaller units are labelled only while the whole time
        // is shorter than the larger one.
        long diffHour = disTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);//取出不够一天的毫秒数，处以一小时的毫秒数，算出小时数
        long diffMin = disTime % (1000 * 60 * 60) / (1000 * 60);//取出小时的毫秒数,处以1分钟的毫秒数，算出分数
        long diffSec = (disTime % (1000 * 60)) / 1000;

        // Elapsed times of two days or more reach the else branch and show only the month and day
        // of pastTime in GMT+8.
        if ((diffDay > 0 && diffDay < 2)) {
            return diffDay + "天前";
        } else if (diffDay <= 0 && diffHour > 0) {
            return diffHour + "小时前";
        } else if (disTime < 1000 * 60 * 60 && diffMin > 0) {
            return diffMin + "分钟前";
        } else if (disTime < 1000 * 60 && diffSec > 0) {
            return diffSec + "秒前";
        } else if (disTime < 1000 && diffSec == 0) {
            return "刚刚";
        } else {
            SimpleDateFormat sdr = new SimpleDateFormat("MM-dd");
            sdr.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return sdr.format(new Date(pastTime));

        }


    }

    /**
     * Parses in GMT+8. If parsing fails, timestamp stays 0, so the age is measured from the epoch
     * and comes out as a large day count. Under a minute the label has no ago suffix. A future
     * time gives negative seconds and takes the last branch.
     */
    public static String formatDateTime(String dateTime) {
        long timestamp = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            timestamp = sdf.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int seconds = (int) ((System.currentTimeMillis() - timestamp) / 1000);
        if (seconds >= 0 && seconds < 60) {
            return seconds + "秒";
        } else if (seconds >= 60 && seconds < 60 * 60) {
            return seconds / 60 + "分钟前";
        } else if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {
            return seconds / (60 * 60) + "小时前";
        } else {
            return seconds / (60 * 60 * 24) + "天前";
        }
    }


    /**
     * 比较传入的时间段与当前时间的前后关系（秒）
     *
     * @return
     */
    public static boolean compareTime(String beginTime, String endTime) {
        // True when now lies in the half-open range from begin up to, but not including, end,
        // reading both strings in the default zone. Both bounds are stored only after both parses
        // succeed, so any parse failure leaves end at 0 and gives false.
        long beginTimeUnix = 0;
        long now = System.currentTimeMillis();
        long endTimeUnix = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date begin = sdf.parse(beginTime);
            Date end = sdf.parse(endTime);
            beginTimeUnix = begin.getTime();
            endTimeUnix = end.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginTimeUnix <= now && now < endTimeUnix;
    }

    /**
     * 比较传入的时间段与当前时间的前后关系（天）
     *
     * @return
     */
    public static boolean compareTime2(String beginTime, String endTime) {
        // Same half-open test at day precision. Each string becomes midnight of its date, so the
        // end date itself is never inside the range.
        long beginTimeUnix = 0;
        long now = System.currentTimeMillis();
        long endTimeUnix = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date begin = sdf.parse(beginTime);
            Date end = sdf.parse(endTime);
            beginTimeUnix = begin.getTime();
            endTimeUnix = end.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginTimeUnix <= now && now < endTimeUnix;
    }

    /**
     * 比较传入的时间与当前时间是否达到
     *
     * @param time
     * @return time在当前未达到时返回true
     */
    public static boolean compareTime3(String time) {
        // The date parses to midnight at its start in the default zone. A failed parse leaves 0,
        // which gives false.
        long timeUnix = 0;
        long now = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date begin = sdf.parse(time);
            timeUnix = begin.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now < timeUnix;
    }

    /**
     * 比较传入的时间与当前时间是否达到
     *
     * @param time
     * @return time在当前未达到时返回true
     */
    public static boolean compareTime4(String time) {
        // Same as compareTime3 with seconds precision; a failed parse gives false.
        long timeUnix = 0;
        long now = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date begin = sdf.parse(time);
            timeUnix = begin.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now < timeUnix;
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss string as a year-month-day label. It returns an empty string
     * if parsing fails.
     */
    public static String formatDate2(String mdate) {
        String time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(mdate);
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            time = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * Callers must pass a string matching yyyy-MM-dd HH:mm:ss. Unlike date2long(String, String), a
     * failed parse is not turned into 0.
     */
    public static Long date2long(String strTime) {

        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            date = simpleDateFormat.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }


    /**
     * 将格式化的时间字符解析为时间
     */
    public static Date dateStr2Date(String datestr, String format) {
        // Returns null when datestr does not match format.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将格式化的时间字符解析为时间戳
     */
    public static long date2long(String strTime, String format) {
        // A failed parse gives 0, the same value as the epoch itself.
        Date date = dateStr2Date(strTime, format);
        if (date != null) {
            return date.getTime();
        }
        return 0;
    }

    /**
     * 根据数字格式化时间
     *
     * @param longTime
     * @return yyyy-MM-dd
     */
    public static String formatDate3(Long longTime) {

        // Unboxes longTime, so null throws. Formats in the default zone.
        Date d = new Date(longTime);


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(d);

        return time;
    }


    /**
     * type must be LongTime or ShortTime. EEEE prints the full weekday name in the default locale.
     * A string not matching yyyy-MM-dd HH:mm:ss gives an empty string.
     */
    public static String formatTime(String mdate, int type) {
        String time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(mdate);
            switch (type) {
                case LongTime:
                    sdf = new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm");
                    break;
                case ShortTime:
                    sdf = new SimpleDateFormat("HH:mm");
                    break;
                default:
                    sdf = null;
                    break;

            }
            time = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    public static long dateDiff2(String endTime) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        long nowTime = 0;

        // Formatting today and parsing it back gives local midnight. Both operands are then
        // midnights, so the quotient counts calendar days: tomorrow gives 1 and yesterday -1. An
        // unparseable endTime becomes 0.
        String nowDate = format.format(new Date(System.currentTimeMillis()));

        // 获得两个时间的毫秒时间差异
        // 计算差多少天

        nowTime = date2long(nowDate, "yyyy-MM-dd");
        long endTimes = date2long(endTime, "yyyy-MM-dd");

        return (endTimes - nowTime) / (60 * 60 * 1000 * 24);
    }


    public static long dateDiff3(String compareTime) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // Same midnight rounding as dateDiff2 with the sign reversed, so it counts days since
        // compareTime.
        String nowDate = format.format(new Date(System.currentTimeMillis()));
        // 获得两个时间的毫秒时间差异
        long nowTime = date2long(nowDate, "yyyy-MM-dd");
        long comparTime = date2long(compareTime, "yyyy-MM-dd");

        // 计算差多少天
        return (nowTime - comparTime) / (60 * 60 * 1000 * 24);
    }

    public static String dateDiff(String endTime) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");

        // Formatting now and parsing it back drops its milliseconds, so diff is in whole seconds.
        String nowDate = format.format(new Date(System.currentTimeMillis()));
        long diff = 0;
        long days = 0;
        long hours = 0;
        long mintues = 0;
        long seconds = 0;

        try {
            diff = format.parse(endTime).getTime() - format.parse(nowDate).getTime();
            // Each unit is the remainder after the larger ones; for example 3,661,000 ms gives 0
            // days, 1 hour, 1 minute and 1 second.
            days = diff / (60 * 60 * 1000 * 24);
            hours = diff % (60 * 60 * 1000 * 24) / (60 * 60 * 1000);
            mintues = diff % (60 * 60 * 1000 * 24) % (60 * 60 * 1000) / (60 * 1000);
            seconds = diff % (60 * 60 * 1000 * 24) % (60 * 60 * 1000) % (60 * 1000) / 1000;

            // Precision grows as the deadline nears. A day or more shows days and hours, under a
            // day adds minutes, and under an hour adds seconds. Example: 90,061,000 ms shows 1 day
            // 1 hour, and 3,661,000 ms shows 0 days 1 hour 1 minute.
            if (days >= 1) {
                return days + "天" + hours + "时";
            } else {
                if (hours >= 1) {
                    return days + "天" + hours + "时" + mintues + "分";
                } else {
                    if (mintues >= 1 || seconds >= 1) {
                        return days + "天" + hours + "时" + mintues + "分" + seconds + "秒";
                    } else {
                        // Reached for any diff below one second, including deadlines already
                        // passed.
                        return "显示即将到期";
                    }
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure.
        return null;

    }


    /**
     * 判断是否是同一天 yyyy-MM-dd HH:mm:ss
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDate(String date1, String date2) {
        // Takes two millisecond timestamps as decimal strings. Each is formatted and parsed back
        // with the same default-zone pattern, then compared by calendar day. A non-numeric string
        // or a parse error gives false.
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Long date1Long = new Long(date1);
            Long date2Long = new Long(date2);

            String str1 = dateFormat1.format(date1Long);
            String str2 = dateFormat2.format(date2Long);
            Date date3 = dateFormat1.parse(str1);
            Date date4 = dateFormat2.parse(str2);
            cal1.setTime(date3);
            cal2.setTime(date4);
            return isSameDay(cal1, cal2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // Each calendar is read in its own time zone. ERA is compared so that equal year
            // numbers in different eras do not match.
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            return false;
        }
    }

    /**
     * 判断是否是今天
     *
     * @param day
     * @return
     * @throws ParseException
     */
    public static boolean IsToday(String day) throws ParseException {
        // Parses day with the per-thread yyyy-MM-dd formatter, and a parse error propagates to the
        // caller. The result is true only when both year and day of year equal the current ones.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = TimeUtil.getDateFormat().parse(day);
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            return diffDay == 0;
        }
        return false;
    }

    /**
     * 判断是否是昨天
     *
     * @param day
     * @return
     * @throws ParseException
     */
    public static boolean IsYesterday(String day) throws ParseException {
        // Same comparison as IsToday, made against today moved back one day.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();


        Date date = TimeUtil.getDateFormat().parse(day);

        cal.setTime(date);

        // Yesterday is today less one day, so on 1 January it is 31 December of the year before.
        pre.add(Calendar.DAY_OF_YEAR, -1);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            return diffDay == 0;
        }
        return false;
    }


    public static SimpleDateFormat getDateFormat() {

        // Later calls on the same thread return this same instance, so any change to its pattern
        // or zone carries over to every later caller on that thread.
        if (DateLocal.get() == null) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

}
