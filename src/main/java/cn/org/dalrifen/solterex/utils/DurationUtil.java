/*
 * Formats list times with a fresh SimpleDateFormat per call; formatTime reuses DateUtil's unit
 * guess and day counting, while formatStartTime and formatTopicStartTime take millis as they are.
 */
package cn.org.dalrifen.solterex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the live-class and chat lists, from epoch millis.
 */
public class DurationUtil {
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * HH:mm for today, MM-dd HH:mm within the year, yyyy-MM-dd HH:mm before; a time in seconds is
     * read as {@link DateUtil} reads it.
     */
    public static String formatTime(long time) {
        long millis = DateUtil.toMillis(time);
        Date now = new Date();
        // The same calendar day as now, in the device zone, gives only the clock time.
        if (DateUtil.daysBetween(new Date(millis), now) == 0) {
            return format("HH:mm", millis);
        }
        // Compares formatted four-digit years, so a time on any day of this year other than today
        // gets MM-dd HH:mm.
        if (format("yyyy", millis).equals(format("yyyy", now.getTime()))) {
            return format("MM-dd HH:mm", millis);
        }
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** The start time of a live class: M月d日 HH:mm. */
    public static String formatStartTime(long millis) {
        return format("M月d日 HH:mm", millis);
    }

    /** The start time of a topic: yyyy-MM-dd HH:mm. */
    public static String formatTopicStartTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }
}
