/*
 * Formats millisecond timestamps and date strings into display text for the app's lists and
 * headers. Relative labels rest on two helpers: daysBefore compares calendar days with
 * startOfToday, and isThisYear decides whether the year is shown. The formatters are shared static
 * SimpleDateFormat instances fixed to Locale.CHINA. Parsing failures return the input string
 * unchanged.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;

import com.cmcc.hbb.android.phone.teachers.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化，时间参数均为毫秒
 */
public class DateUtils {

    /** 例如 2017-06-12，考勤按天查询用 */
    public static final SimpleDateFormat DATE_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** 例如 2017-06-12 09:05 */
    public static final SimpleDateFormat DATE_FORMAT3 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /** 例如 2017年06月12日 */
    public static final SimpleDateFormat DATE_FORMAT4 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    /** 例如 2017-06，家园联系册按月查询用 */
    public static final SimpleDateFormat DATE_FORMAT5 = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /** 例如 06月12日 */
    public static final SimpleDateFormat DATE_FORMAT6 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    /** 例如 2017-06-12，家园联系册按天查询用 */
    public static final SimpleDateFormat DATE_FORMAT7 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** 例如 06-12 */
    public static final SimpleDateFormat DATE_FORMAT9 = new SimpleDateFormat("MM-dd", Locale.CHINA);

    /**
     * Private patterns for the relative-time methods below; FORMAT_FULL has the same pattern as
     * DATE_FORMAT3.
     */
    private static final SimpleDateFormat FORMAT_TIME = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final SimpleDateFormat FORMAT_MONTH_DAY_TIME = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat FORMAT_FULL = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat FORMAT_YEAR_MONTH = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    /**
     * Indexed from 0 for Sunday to 6 for Saturday, matching Calendar.DAY_OF_WEEK minus SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Millisecond units used to bucket time differences.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * getTime, toDate and the long overload of formartToDate all format the instant with the given
     * pattern in the default time zone.
     */
    public static String getTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String toDate(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String formartToDate(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String formartToDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * 星期几的中文数字，星期日为“日”
     */
    public static String dayForWeek(Calendar calendar) {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so e.g. Wednesday (4) minus 1 picks
        // WEEK_DAYS[3].
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    /**
     * 本周一 00:00
     */
    public static Date getMondayOfThisWeek() {
        Calendar calendar = startOfToday();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 周日算作一周的最后一天
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.getTime();
    }

    /**
     * 本周日 23:59:59
     */
    public static Date getSundayOfThisWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMondayOfThisWeek());
        // Monday 00:00 plus seven days, minus one millisecond, lands on Sunday 23:59:59.999.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /**
     * DATE_FORMAT7 的日期（2017-06-12）转为 2017年06月12日，无法解析时原样返回
     */
    public static String formatDatewithYear(String date) {
        return reformat(date, DATE_FORMAT7, DATE_FORMAT4);
    }

    /**
     * DATE_FORMAT5 的月份（2017-06）转为 2017年06月，无法解析时原样返回
     */
    public static String formatDateOnlyWithYear(String date) {
        return reformat(date, DATE_FORMAT5, FORMAT_YEAR_MONTH);
    }

    /**
     * 列表中的发布时间：刚刚、N分钟前、N小时前（今天）、昨天 HH:mm、今年内 MM-dd HH:mm，更早为 yyyy-MM-dd HH:mm
     */
    public static String getClassmomentCreateTime(Context context, long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // Calendar days are compared first, so a time from yesterday evening reads as yesterday
        // even when less than an hour has passed.
        int days = daysBefore(time);
        // A future time within today has a negative diff and skips the relative labels. Being this
        // year, it falls through to MM-dd HH:mm.
        if (days == 0 && diff >= 0) {
            if (diff < MINUTE) {
                return context.getString(R.string.common_time_just_now);
            }
            if (diff < HOUR) {
                // Whole minutes, truncated: 90 seconds gives 1, and 59 minutes 59 seconds gives
                // 59.
                return context.getString(R.string.common_time_minutes_ago, (int) (diff / MINUTE));
            }
            // Truncated hours, e.g. 3 h 50 min gives 3.
            return context.getString(R.string.common_time_hours_ago, (int) (diff / HOUR));
        }
        if (days == 1) {
            return context.getString(R.string.common_time_yesterday) + " " + FORMAT_TIME.format(new Date(time));
        }
        if (isThisYear(time)) {
            return FORMAT_MONTH_DAY_TIME.format(new Date(time));
        }
        return FORMAT_FULL.format(new Date(time));
    }

    /**
     * 按天分组的日期头：今天、昨天、今年内 MM月dd日，更早为 yyyy年MM月dd日
     */
    public static String getConstansCreateTime(Context context, long time) {
        // There is no diff check here, so any time today, even a later one, shows today. Tomorrow
        // gives -1 and falls through to the date formats.
        int days = daysBefore(time);
        if (days == 0) {
            return context.getString(R.string.common_time_today);
        }
        if (days == 1) {
            return context.getString(R.string.common_time_yesterday);
        }
        if (isThisYear(time)) {
            return DATE_FORMAT6.format(new Date(time));
        }
        return DATE_FORMAT4.format(new Date(time));
    }

    /**
     * 亲子活动的日期：MM月dd日 星期X，跨年时带年份
     */
    public static String getFamilyExerciseCreateTime(Context context, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The year is shown only for dates outside the current year.
        String day = isThisYear(time) ? DATE_FORMAT6.format(calendar.getTime()) : DATE_FORMAT4.format(calendar.getTime());
        return day + " " + context.getString(R.string.common_time_week, dayForWeek(calendar));
    }

    /**
     * 平安校车的考勤日期（DATE_FORMAT2，例如 2017-06-12）：今天、昨天或 MM月dd日 星期X，无法解析时原样返回
     */
    public static String getSafeCarTime(Context context, String attendanceDay) {
        // The day parses to 00:00 local time, which daysBefore then compares by calendar day.
        Date date = parse(attendanceDay, DATE_FORMAT2);
        if (date == null) {
            return attendanceDay;
        }
        long time = date.getTime();
        int days = daysBefore(time);
        if (days == 0) {
            return context.getString(R.string.common_time_today);
        }
        if (days == 1) {
            return context.getString(R.string.common_time_yesterday);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DATE_FORMAT6.format(date) + " " + context.getString(R.string.common_time_week, dayForWeek(calendar));
    }

    /**
     * 审核列表的时间：今天只显示 HH:mm，今年内 MM-dd HH:mm，更早为 yyyy-MM-dd HH:mm
     */
    public static String getFriendlyTime1(long time) {
        // Only a time on today's date shows the bare clock time; a future date falls through to
        // the date formats.
        if (daysBefore(time) == 0) {
            return FORMAT_TIME.format(new Date(time));
        }
        if (isThisYear(time)) {
            return FORMAT_MONTH_DAY_TIME.format(new Date(time));
        }
        return FORMAT_FULL.format(new Date(time));
    }

    /**
     * time 所在的日期比今天早几天：今天为 0，昨天为 1，将来的日期为负数
     */
    static int daysBefore(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Both sides are midnights, so the difference is a whole number of days except across a
        // daylight-saving change. For example, a time at yesterday 23:30 becomes yesterday 00:00
        // with a diff of 24 h and a result of 1, while a time tomorrow gives -1.
        long diff = startOfToday().getTimeInMillis() - day.getTimeInMillis();
        // 夏令时切换的日子不足 24 小时，四舍五入到整天
        return (int) Math.round(diff / (24.0 * HOUR));
    }

    private static boolean isThisYear(long time) {
        Calendar calendar = Calendar.getInstance();
        // The current year is read before the calendar is moved to time.
        int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) == year;
    }

    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A null or unparsable input is returned as is, so callers always get a string back.
     */
    private static String reformat(String date, SimpleDateFormat from, SimpleDateFormat to) {
        Date parsed = parse(date, from);
        return parsed == null ? date : to.format(parsed);
    }

    /**
     * SimpleDateFormat.parse starts at the beginning and ignores trailing text, so "2017-06-12
     * 09:05" parses with DATE_FORMAT2 as June 12.
     */
    private static Date parse(String date, SimpleDateFormat format) {
        if (date == null) {
            return null;
        }
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
