/*
 * Formats dates with SimpleDateFormat patterns and turns a past Date into a short relative label.
 */
package com.wb.wobang.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 *
 */

public final class DateUtil {

    public static final String FORMAT_ALL = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_HM = "HH:mm";
    public static final String FORMAT_HMS = "HH:mm:ss";
    public static final String FORMAT_YMD = "yyyy-MM-dd";

    /**
     * 格式化日期
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDate(Date date, String format) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


    /**
     * 把Date时间转换成“x年前”、“x天前”，一天以内格式化成时分
     *
     * @param date
     * @return
     */
    public static String convertTime(Date date) {
        long nowTime = Calendar.getInstance().getTimeInMillis();

        // A null date throws instead of producing a label.
        if (date == null) {
            throw new RuntimeException("date is null");
        } else {
            // Elapsed whole seconds; for example, 3 days ago gives 259200, which is over 86400, so
            // the result is 3天前. Exactly one day or less, including future dates, falls through to
            // HH:mm.
            long time = (nowTime - date.getTime()) / 1000;
            if (time > 60 * 60 * 24 * 365) {
                // Years count in 365-day blocks, so 400 days gives 1年前.
                return ((int) (time / (60 * 60 * 24 * 365))) + "年前";
            } else if (time > 60 * 60 * 24) {
                return ((int) (time / (60 * 60 * 24))) + "天前";
            } else {
                return formatDate(date, FORMAT_HM);
            }

        }
    }


}
