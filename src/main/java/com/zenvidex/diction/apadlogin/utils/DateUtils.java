/*
 * Converts between Unix timestamps, held as decimal strings in seconds or milliseconds, and
 * formatted dates. It also turns elapsed time into short Chinese labels such as minutes, days or
 * months ago. Most methods are independent static helpers. getDateDiff2 and getTimeFromData reuse
 * timeStamp2Date to split a date into year, month and day parts. Each call builds a new
 * SimpleDateFormat, which uses the device's default time zone and locale.
 */
package com.zenvidex.diction.apadlogin.utils;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils {
    public static String timeStamp2Date(String seconds, String format) {
        // Null, empty or the literal text "null" give "" here. A value that fails to parse gives a
        // single space below, so callers can tell the two cases apart.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        try {
            if (format == null || format.isEmpty()) {
                format = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Appending "000" scales seconds to milliseconds as text: "1500000000" becomes
            // 1500000000000 ms. A fractional or non-digit input makes Long.valueOf throw and lands
            // in the catch.
            return sdf.format(new Date(Long.valueOf(seconds + "000")));
        } catch (Exception ex) {
            return " ";
        }
    }


    /**
     * Same as timeStamp2Date, except the input is already in milliseconds. Empty input yields
     * "未知", and an unparseable one is returned unchanged.
     */
    public static String timeStamp2DateMs(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "未知";
        }
        try {
            if (format == null || format.isEmpty()) {
                format = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(new Date(Long.valueOf(seconds)));
        } catch (Exception ex) {
            return seconds;
        }
    }


    public static boolean isNumeric(String str) {
        // [0-9]* also matches the empty string, so "" counts as numeric, while signs, decimals and
        // spaces do not. A null str makes matcher throw, which is caught and gives false.
        Pattern pattern = Pattern.compile("[0-9]*");
        try {
            Matcher isNum = pattern.matcher(str);
            if (!isNum.matches()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 将时间转换为时间戳
     */
    public static String date2TimeStamp(String date_str, String format) {
        LogUtils.e("date2TimeStamp---->" + date_str);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The parsed milliseconds are divided by 1000, truncating to whole seconds. A null
            // format, null date or text that doesn't fit the pattern ends in the catch and returns
            // "".
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();

            LogUtils.e("date2TimeStamp---s->" + e.toString());
            return "";
        }

    }

    /**
     * 将时间转换为时间戳
     */
    public static String date2TimeStamp2(String date_str, String format) {
        LogUtils.e("date2TimeStamp---s->" + date_str + "    " + format);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Unlike date2TimeStamp, the result stays in milliseconds.
            return String.valueOf(sdf.parse(date_str).getTime());
        } catch (Exception e) {
            e.printStackTrace();

            LogUtils.e("date2TimeStamp---s->" + e.toString());
            return "";
        }

    }

    /**
     * 获取当前时间的时间戳
     */
    public static String getCurrentTimeStamp() {
        //返回的是long类型的时间  System.currentTimeMillis()
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    /**
     * 获取当前时间距离指定时间的时间差
     */
    public static String getDateDiff(String startTime) {

        // Parsing sits outside the try, so a non-numeric startTime throws NumberFormatException to
        // the caller instead of returning "".
        long timestamp = Long.parseLong(startTime);
        long time = 0;
        try {
            // Elapsed whole seconds since startTime, which is given in seconds. Each unit below
            // truncates that count toward zero, using 30-day months and 365-day years.
            time = (System.currentTimeMillis() - timestamp * 1000) / 1000;

            //一年
            long year = (long) (time / (60 * 60 * 24 * 365.0));
            //一个月
            long month = (long) (time / (60 * 60 * 24 * 30.0));
            //一周
            long week = (long) (time / (60 * 60 * 24 * 7.0));
            //一天
            long day = (long) (time / (60 * 60 * 24.0));
            //一小时
            long hour = (long) (time / (60 * 60.0));
            //一分钟
            long minute = (long) (time / 60.0);
            // The checks run in order and the first match wins. Example: 259300 s gives minute
            // 4321, hour 72 and day 3, so the day branch returns "3天前". Days 28 to 34 still give
            // week 4 and read as weeks, and months start at day 35. Under a minute, or a future
            // startTime with negative counts, falls through to "刚刚".
            if (minute >= 1 && minute < 60) {
                return minute + "分钟前";
            } else if (hour >= 1 && hour < 24) {
                return hour + "小时前";
            } else if (day >= 1 && day < 7) {
                return day + "天前";
            } else if (week >= 1 && week < 5) {
                return week + "周前";
            } else if (month >= 1 && year < 1) {
                return month + "个月前";
            } else if (year >= 1) {
                return year + "年前";
            } else {
                return "刚刚";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * 获取当前时间距离指定时间的时间差
     */
    public static String getDateDiffNoWeek(String startTime) {

        long timestamp = Long.parseLong(startTime);
        long time = 0;
        try {
            time = (System.currentTimeMillis() - timestamp * 1000) / 1000;

            //一年
            long year = (long) (time / (60 * 60 * 24 * 365.0));
            //一个月
            long month = (long) (time / (60 * 60 * 24 * 30.0));

            //一天
            long day = (long) (time / (60 * 60 * 24.0));
            //一小时
            long hour = (long) (time / (60 * 60.0));
            //一分钟
            long minute = (long) (time / 60.0);
            // Without a week step, days run from 1 to 29, and from 30 days month becomes 1.
            // Example: 45 days gives month 1 and "1个月前".
            if (minute >= 1 && minute < 60) {
                return minute + "分钟前";
            } else if (hour >= 1 && hour < 24) {
                return hour + "小时前";
            } else if (day >= 1 && day < 30) {
                return day + "天前";
            } else if (month >= 1 && year < 1) {
                return month + "个月前";
            } else if (year >= 1) {
                return year + "年前";
            } else {
                return "刚刚";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }


    /**
     * 获取指定时间的日期描述（今天、昨天或日期）
     */
    public static String getDateDiff2(String startTime) {

        // The parsed value is discarded. The call only makes a non-numeric startTime throw
        // NumberFormatException before any other work.
        Long.parseLong(startTime);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the month + 1 comparison below.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtils.e("时间: " + year + " " + month + " " + day);

        String gettime = timeStamp2Date(startTime, "yyyy-MM-dd");
        LogUtils.e("时间s: " + gettime);
        // Labels are given only within the current month: "今天" for the same day, and "昨天" when the
        // day number is exactly one less. A day in the previous month, or any later day, returns
        // the plain yyyy-MM-dd date.
        if (!TextUtils.isEmpty(gettime)) {
            String s2[] = gettime.split("-");
            String y = s2[0];
            String m = s2[1];
            String d = s2[2];

            if (year != Integer.parseInt(y)) {
                return y + "-" + m + "-" + d;
            } else if ((month + 1) != Integer.parseInt(m)) {
                return y + "-" + m + "-" + d;
            } else if (day == Integer.parseInt(d)) {
                return "今天";
            } else if ((day - Integer.parseInt(d)) == 1) {
                return "昨天";
            } else {
                return y + "-" + m + "-" + d;
            }
        }

        return "";

    }


    /**
     * 获取刷新时间
     */
    public static String getRefreshTime() {
        Date d = new Date(System.currentTimeMillis());
        // Formats the current time as hour and minute in the device's default time zone, e.g.
        // 14:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(d);
    }


    public static String getTimeFromData(String data) {
        // Empty input is replaced by a fixed default date so the split below has parts to read.
        if (TextUtils.isEmpty(data)) {
            LogUtils.e("data--为空了");
            data = "2017-6-3";
        }
        String nowDay = "";
        String nowMouth = "";
        String nowYear = "";
        // Without a "-" the parts stay empty, and the Integer.valueOf calls below throw
        // NumberFormatException. Parts are compared as numbers, so "6" and "06" are equal.
        if (data.contains("-")) {
            String[] split = data.split("-");
            nowYear = split[0];
            nowMouth = split[1];
            nowDay = split[2];
            LogUtils.e("now da " + nowYear + " " + nowMouth + " " + nowDay);
        }
        String timeStamp2Date = timeStamp2Date("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd");
        String[] split = timeStamp2Date.split("-");
        String year = split[0];
        String mouth = split[1];
        String day = split[2];
        LogUtils.e("now " + year + " " + mouth + " " + day);

        // An earlier year than today gives year, month and day. Otherwise an earlier month gives
        // month and day, and failing that an earlier day gives month and day. Everything else,
        // including a later date, returns "今天".
        if (Integer.valueOf(nowYear) < Integer.valueOf(year)) {
            return nowYear + "年" + nowMouth + "月" + nowDay + "日";
        } else {
            if (Integer.valueOf(nowMouth) < Integer.valueOf(mouth)) {
                return nowMouth + "月" + nowDay + "日";
            } else {
                if (Integer.valueOf(nowDay) < Integer.valueOf(day)) {
                    return nowMouth + "月" + nowDay + "日";
                } else {
                    return "今天";
                }
            }
        }
    }


    /**
     * 获取当前时间距离某个时间戳的时间差  （n天前）
     */
    public static long getDiffDate(String startTime) {

        long timestamp = Long.parseLong(startTime);

        // startTime is in seconds, and the day count truncates toward zero. Example: 90000 s
        // elapsed gives 1, and a future time gives 0 or a negative number.
        long time = (System.currentTimeMillis() - timestamp * 1000) / 1000;
        //一天
        long day = (long) (time / (60 * 60 * 24.0));

        return day;

    }
}
