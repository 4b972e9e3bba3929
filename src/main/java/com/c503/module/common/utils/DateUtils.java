/*
 * Converts between millisecond timestamps, Date values and date strings, and computes day, week,
 * month and year boundaries in the device's default time zone. Incoming time text is either epoch
 * milliseconds or the UTC pattern this class produces, and toDate parses it. Every formatter this
 * class creates is new for each call. Unparseable input yields null or an empty string rather than
 * an exception.
 */
package com.c503.module.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具：服务端时间为毫秒时间戳文本，提交给服务端的时间为UTC格式文本
 */
public class DateUtils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHM = "yyyy-MM-dd HH:mm";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * UTC pattern with a literal T and Z; its output is correct only when the formatter's zone is
     * set to UTC, as both uses here do.
     */
    private static final String UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * 毫秒时间戳文本转 yyyy-MM-dd HH:mm:ss
     */
    public static String transForDateYMDSHS(String time) {
        return transForDateYMDSHS(time, YMDHMS);
    }

    /**
     * 毫秒时间戳文本按指定格式转换，时间为空或无法识别时返回空串
     */
    public static String transForDateYMDSHS(String time, String pattern) {
        Date date = toDate(time);
        // Example: "0" gives 1970-01-01 08:00:00 on a device in UTC+8, while null, "" and "abc"
        // all give "".
        return date == null ? "" : format(date, pattern);
    }

    public static String transForDateYMDHM(String time) {
        return transForDateYMDSHS(time, YMDHM);
    }

    public static String transForDateMD(String time) {
        return transForDateYMDSHS(time, "MM-dd");
    }

    public static String transForDateHM(String time) {
        return transForDateYMDSHS(time, "HH:mm");
    }

    public static String transForHH(String time) {
        return transForDateYMDSHS(time, "HH");
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String transForDateYMD(Long time) {
        return time == null ? "" : format(new Date(time), YMD);
    }

    /**
     * 毫秒时间戳转UTC时间文本，如 2019-05-01T08:30:00.000Z
     */
    public static String transForDateYMDHMSUtc(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(UTC, Locale.CHINA);
        // The zone is set to UTC so the trailing Z is accurate; without it, local time would be
        // printed with a Z.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(time));
    }

    public static Date getNow() {
        return new Date();
    }

    /**
     * 今天开始时间
     */
    public static Date getDayBegin() {
        return dayBegin(Calendar.getInstance()).getTime();
    }

    /**
     * 今天结束时间
     */
    public static Date getDayEnd() {
        return dayEnd(Calendar.getInstance()).getTime();
    }

    /**
     * 当前时间前days天
     */
    public static Date getDay(int days) {
        Calendar cal = Calendar.getInstance();
        // Subtracts whole calendar days but keeps the current time of day; a negative days moves
        // forward instead.
        cal.add(Calendar.DATE, -days);
        return cal.getTime();
    }

    public static Date getYesterdayBegin() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return dayBegin(cal).getTime();
    }

    public static Date getYesterdayEnd() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return dayEnd(cal).getTime();
    }

    /**
     * 本周一开始时间
     */
    public static Date getWeekStartDate() {
        Calendar cal = dayBegin(Calendar.getInstance());
        // Example: on a Thursday DAY_OF_WEEK is 5 and MONDAY is 2, so the date moves back 3 days;
        // on a Sunday (1) it moves back 6.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // 周日算作一周的最后一天
        cal.add(Calendar.DATE, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
        return cal.getTime();
    }

    /**
     * 所在月最后一天
     */
    public static Date getCurrMonthLast(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum gives the real length of that month, such as 29 for February in a leap
        // year or 31 for March; the time of day is kept from the input.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * 所在年第一天
     */
    public static Date getCurrYearFirst(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);
        return dayBegin(cal).getTime();
    }

    /**
     * yyyy-MM-dd 所在月最后一天，格式不变；无法识别时原样返回
     */
    public static String getEndDateOfMonth(String date) {
        Date d = String2Date(date, new SimpleDateFormat(YMD, Locale.CHINA));
        // A date in February of a leap year returns that year's -02-29; unparseable text,
        // including null, comes back unchanged.
        return d == null ? date : format(getCurrMonthLast(d), YMD);
    }

    /**
     * yyyy-MM-dd 转 Date，无法识别时返回null
     */
    public static Date strToDate(String date) {
        return String2Date(date, new SimpleDateFormat(YMD, Locale.CHINA));
    }

    /**
     * yyyy-MM-dd HH:mm 转 Date，无法识别时返回null
     */
    public static Date YMDHMToDate(String date) {
        return String2Date(date, new SimpleDateFormat(YMDHM, Locale.CHINA));
    }

    /**
     * 按指定格式转 Date，无法识别时返回null
     */
    public static Date String2Date(String date, SimpleDateFormat format) {
        // Null and empty text return null before parsing. The caller's formatter is used as given,
        // lenient unless changed. parse reads from the start and ignores trailing text, so a valid
        // date followed by extra characters still parses.
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * date2YYMMDD and DateToYYMMDD give the same result, as do date2YYMMDDHHMMSS and date2YMDHMS,
     * and date2YYMMHHMM and DateToYMDHm. A null Date is not checked in any of them.
     */
    public static String date2YYMMDD(Date date) {
        return format(date, YMD);
    }

    public static String date2YYMMDDHHMMSS(Date date) {
        return format(date, YMDHMS);
    }

    public static String date2YYMMHHMM(Date date) {
        return format(date, YMDHM);
    }

    public static String date2YMDHMS(Date date) {
        return format(date, YMDHMS);
    }

    public static String DateToYYMMDD(Date date) {
        return format(date, YMD);
    }

    public static String DateToYMDHm(Date date) {
        return format(date, YMDHM);
    }

    /**
     * 日期文本按指定格式转毫秒时间戳文本，无法识别时返回空串
     */
    public static String date2TimeStamp(String date, String pattern) {
        Date d = String2Date(date, new SimpleDateFormat(pattern, Locale.CHINA));
        // Example: pattern "yyyy-MM-dd" with "1970-01-02" gives "86400000" on a device in UTC; the
        // result shifts with the device's zone.
        return d == null ? "" : String.valueOf(d.getTime());
    }

    /**
     * 根据出生日期计算周岁
     *
     * @throws IllegalArgumentException 出生日期晚于今天
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar now = Calendar.getInstance();
        if (now.getTime().before(birthDay)) {
            throw new IllegalArgumentException("出生日期晚于当前日期");
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Subtracts one year if this year's birthday has not arrived yet by month and day; for
        // example, someone born on 10 May and checked on 9 May, 30 years later, gets 29.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间戳文本（或本类生成的UTC文本）转 Date
     */
    private static Date toDate(String time) {
        if (StringUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Trims the text before parsing it as a long. On NumberFormatException it falls back
            // to the UTC pattern, parsed in UTC, so only these two forms are recognised.
            return new Date(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            SimpleDateFormat sdf = new SimpleDateFormat(UTC, Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return String2Date(time, sdf);
        }
    }

    private static Calendar dayBegin(Calendar cal) {
        // Zeroes every field below the day, giving the first millisecond of that day in the
        // Calendar's zone; the Calendar is changed in place and returned for chaining.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private static Calendar dayEnd(Calendar cal) {
        // Sets the last millisecond of the day, so the range from dayBegin to dayEnd covers the
        // whole day inclusively.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal;
    }
}
