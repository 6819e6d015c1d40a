/*
 * Formats dates, times and durations for several screens. The epoch-time methods pass their input
 * through DateUtil.toMillis, then format it with a new SimpleDateFormat in the CHINA locale;
 * relative and duration texts come straight from DateUtil. Most methods return "" for a zero or
 * negative time, and feedLiveItemTime chooses its text from the live status.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the feed, chat, course and coupon screens. Times that may come in seconds
 * or milliseconds are read as {@link DateUtil} reads them; the relative forms are DateUtil's.
 */
public class TimeHelper {
    /**
     * Shared formatter instances used by callers with formatTime; the methods below build their
     * own instead.
     */
    public static final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat YYYY_M_D_HH_MM = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA);
    public static final SimpleDateFormat SDF_DEFAULT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * A new formatter on each call, so these methods share no formatter state between threads.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Formats millis with the given formatter. */
    public static String formatTime(SimpleDateFormat format, long millis) {
        return DateUtil.formatWith(format, millis);
    }

    /** yyyy-MM-dd HH:mm:ss. */
    public static String formatSDFCOMPLETE(long time) {
        // Zero or negative input gives "" before any conversion.
        return time <= 0 ? "" : format("yyyy-MM-dd HH:mm:ss", DateUtil.toMillis(time));
    }

    /** yyyy-MM-dd HH:mm:ss of the date. */
    public static String formatCompleteDate(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date.getTime());
    }

    /** yyyy-MM-dd HH:mm:ss. */
    public static String formatDefaultDate(long time) {
        return formatSDFCOMPLETE(time);
    }

    /** yyyy-MM-dd. */
    public static String formatYMD1(long time) {
        return time <= 0 ? "" : format("yyyy-MM-dd", DateUtil.toMillis(time));
    }

    /** yyyy.MM.dd. */
    public static String formatYMD3(long time) {
        return time <= 0 ? "" : format("yyyy.MM.dd", DateUtil.toMillis(time));
    }

    /** yyyy-MM-dd of millis. */
    public static String formatYMDFromMillisecond(long millis) {
        // Takes millis directly, without DateUtil.toMillis and without a guard for zero.
        return format("yyyy-MM-dd", millis);
    }

    /** MM-dd HH:mm. */
    public static String getMMddHHmm(long time) {
        return time <= 0 ? "" : format("MM-dd HH:mm", DateUtil.toMillis(time));
    }

    /** MM-dd HH:mm:ss. */
    public static String getLongtoStringFormatMMddmmss(long time) {
        return time <= 0 ? "" : format("MM-dd HH:mm:ss", DateUtil.toMillis(time));
    }

    /** yyyy-MM-dd HH:mm, the text form that {@link #friendly_time} reads. */
    public static String getLongtoString(long time) {
        // Unlike the other formatters, this one has no guard, so zero or negative input is still
        // formatted.
        return format("yyyy-MM-dd HH:mm", DateUtil.toMillis(time));
    }

    /** Relative time of a yyyy-MM-dd HH:mm text; a text that does not parse is returned as is. */
    public static String friendly_time(String time) {
        if (time == null) return "";
        try {
            // Parsing must use the same pattern as getLongtoString, or the round trip fails and
            // the text is returned as it came.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            // A null context is passed, so DateUtil builds the relative text without one.
            return date == null ? time : DateUtil.formatRelativeDate(null, date.getTime());
        } catch (ParseException e) {
            return time;
        }
    }

    public static String basePrettyTime(Context context, long time) {
        return DateUtil.formatRelativeDate(context, time);
    }

    public static String formatPublishTime(long millis) {
        return DateUtil.formatRelativeDate(null, millis);
    }

    /** Whole calendar days between the dates, whichever comes first. */
    public static int daysOfTwoDate(Date first, Date second) {
        // The absolute value makes the argument order irrelevant.
        return Math.abs(DateUtil.daysBetween(first, second));
    }

    /** Epoch seconds of today's 00:00. */
    public static long getDayTime() {
        return DateUtil.getTodayStartSeconds();
    }

    /** HH:mm:ss of a duration in millis. */
    public static String getHHMMss(long millis) {
        // A negative duration becomes 0, giving "00:00:00". For example, 3,723,000 ms is 3723 s,
        // which formats as "01:02:03". Hours above 99 just get more digits.
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** mm:ss of a duration in seconds. */
    public static String getMMss(int seconds) {
        return DateUtil.formatMinuteSecond(seconds);
    }

    /** N分M秒 of a duration in seconds. */
    public static String getMmSsDuration(Context context, int seconds) {
        return DateUtil.formatDurationMinutesSeconds(context, seconds);
    }

    /**
     * The time line of a live item in the feed: 直播中 while live (status 1), the start time as
     * MM-dd HH:mm 开播 before it (status 0), and 已结束 after.
     */
    public static String feedLiveItemTime(Integer status, Long startTime) {
        // Comparing after the null check prevents unboxing a null status. A null status falls
        // through to "已结束".
        if (status != null && status == 1) {
            return "直播中";
        }
        if (status != null && status == 0) {
            // A status of 0 with no start time, or with a start time of zero or less, gives ""
            // rather than a bare "开播".
            return startTime == null || startTime <= 0 ? "" : getMMddHHmm(startTime) + " 开播";
        }
        return "已结束";
    }
}
