/*
 * Turns server and device times into display text. Most formatters pass their input through
 * toMillis, then format with a fresh SimpleDateFormat from format(), so concurrent calls share no
 * formatter; only the two public constants are shared, and formatWith locks them. Calendar-day
 * comparisons go through dayStart and daysBetween in the device's default time zone, and
 * formatRelativeDate, formatSmartDateTime, formatDateRange and DurationUtil build on them. The
 * duration methods work on plain second counts, not epoch times.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and duration formatting. Methods named "...Seconds" take epoch seconds and "...Millis"
 * milliseconds; the others take either and read a value below 100,000,000,000 as seconds (that is
 * before 1973 in milliseconds, after 5138 in seconds), so server times in both units format the
 * same. A time of 0 or less formats as an empty string.
 */
public class DateUtil {
    /** yyyy-MM-dd, for parsing calendar days. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** M月d日 HH:mm */
    public static final SimpleDateFormat CHINESE_SHORT_DATE_TIME_FORMAT = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);

    /**
     * Unit threshold of toMillis; a value equal to it is already treated as millis.
     */
    private static final long SECONDS_LIMIT = 100_000_000_000L;

    /**
     * Package-private so DurationUtil reads times the same way. 1700000000 is below the limit and
     * becomes 1700000000000; 1700000000000 is at or above it and is kept.
     */
    static long toMillis(long time) {
        return time < SECONDS_LIMIT ? time * 1000L : time;
    }

    private static String format(String pattern, long millis) {
        // A new formatter on each call, so no formatter state is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Formats millis with the given formatter; the shared formatter is locked while in use. */
    public static String formatWith(SimpleDateFormat format, long millis) {
        // SimpleDateFormat keeps mutable state while formatting, so callers of the shared
        // DATE_FORMAT or CHINESE_SHORT_DATE_TIME_FORMAT go through here to avoid mixed results.
        synchronized (format) {
            return format.format(new Date(millis));
        }
    }

    /** yyyy-MM-dd HH:mm:ss of the given date. */
    public static String formatDateTimeSeconds(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date.getTime());
    }

    /** yyyy-MM-dd of epoch seconds. */
    public static String formatDateFromSeconds(long seconds) {
        return seconds <= 0 ? "" : format("yyyy-MM-dd", seconds * 1000L);
    }

    /** yyyy.MM.dd of epoch seconds. */
    public static String formatDateFromSecondsAlt(long seconds) {
        return seconds <= 0 ? "" : format("yyyy.MM.dd", seconds * 1000L);
    }

    /** yyyy.MM.dd of epoch millis. */
    public static String formatDotDateMillis(long millis) {
        return millis <= 0 ? "" : format("yyyy.MM.dd", millis);
    }

    /** yyyy-MM-dd. */
    public static String formatDate(long time) {
        return time <= 0 ? "" : format("yyyy-MM-dd", toMillis(time));
    }

    /** yyyy-MM-dd HH:mm. */
    public static String formatDateTime(long time) {
        return time <= 0 ? "" : format("yyyy-MM-dd HH:mm", toMillis(time));
    }

    /** HH:mm of the current time, for the player's clock. */
    public static String getCurrentTime() {
        return format("HH:mm", System.currentTimeMillis());
    }

    /** Epoch seconds of today's 00:00 in the device's time zone. */
    public static long getTodayStartSeconds() {
        // Calendar.getInstance uses the default time zone, so the start follows the device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    /** True when both epoch-second times fall on the same calendar day. */
    public static boolean isSameDay(long seconds1, long seconds2) {
        Calendar c1 = Calendar.getInstance();
        // Both inputs are seconds; YEAR plus DAY_OF_YEAR identifies the day in the default zone.
        c1.setTimeInMillis(seconds1 * 1000L);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(seconds2 * 1000L);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Whole calendar days from the first date to the second (negative when the second is earlier). */
    public static int daysBetween(Date from, Date to) {
        // Both dates drop to their 00:00 first, so 23:59 and 00:01 of the next day are 1 apart,
        // while 00:01 and 23:59 of one day are 0 apart.
        return (int) ((dayStart(to.getTime()) - dayStart(from.getTime())) / TimeUnit.DAYS.toMillis(1));
    }

    private static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Relative time: 刚刚 under a minute, N分钟前 under an hour, N小时前 on the same day, 昨天 HH:mm,
     * MM-dd within the year, yyyy-MM-dd before.
     */
    public static String formatRelativeDate(Context context, long time) {
        if (time <= 0) return "";
        long millis = toMillis(time);
        long now = System.currentTimeMillis();
        long diff = now - millis;
        // A time later than now has a negative diff and so also gives 刚刚.
        if (diff < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        }
        // Checked before the day test, so at 00:10 a time of 23:50 the day before reads 20分钟前, not
        // 昨天.
        if (diff < TimeUnit.HOURS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toMinutes(diff) + "分钟前";
        }
        // Counted from the time to now, so days is 0 for today and 1 for yesterday.
        int days = daysBetween(new Date(millis), new Date(now));
        if (days == 0) {
            // Whole hours, truncated: 5h59m ago gives 5小时前.
            return TimeUnit.MILLISECONDS.toHours(diff) + "小时前";
        }
        if (days == 1) {
            return "昨天 " + format("HH:mm", millis);
        }
        // Two or more days back: only the year decides between MM-dd and yyyy-MM-dd.
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("MM-dd", millis);
        }
        return format("yyyy-MM-dd", millis);
    }

    /** Relative time as in {@link #formatRelativeDate}, for millis. */
    public static String formatRelativeDay(long millis) {
        return formatRelativeDate(null, millis);
    }

    /** Relative time as in {@link #formatRelativeDate}. */
    public static String formatTime(Context context, long time) {
        return formatRelativeDate(context, time);
    }

    /**
     * HH:mm for today, 明天 HH:mm for tomorrow, M月d日 HH:mm within the year, yyyy年M月d日 HH:mm
     * otherwise.
     */
    public static String formatSmartDateTime(long time) {
        if (time <= 0) return "";
        long millis = toMillis(time);
        // Counted from now to the time, so tomorrow is 1 and a past day is negative, falling to
        // the year test.
        int days = daysBetween(new Date(), new Date(millis));
        if (days == 0) {
            return format("HH:mm", millis);
        }
        if (days == 1) {
            return "明天 " + format("HH:mm", millis);
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("M月d日 HH:mm", millis);
        }
        return format("yyyy年M月d日 HH:mm", millis);
    }

    /**
     * Start and end of an event as one text: M月d日 HH:mm-HH:mm on one day, M月d日-M月d日 over several;
     * the year is written when it differs from the server time's year.
     */
    public static String formatDateRange(Context context, long serverTime, long startTime, long endTime) {
        if (startTime <= 0) return "";
        long start = toMillis(startTime);
        // Without an end time the range collapses to the start, giving a one-day text whose two
        // times are equal.
        long end = endTime > 0 ? toMillis(endTime) : start;
        Calendar now = Calendar.getInstance();
        // The server's time decides the current year when given, so the device clock does not
        // change whether the year is shown.
        now.setTimeInMillis(serverTime > 0 ? toMillis(serverTime) : System.currentTimeMillis());
        Calendar s = Calendar.getInstance();
        s.setTimeInMillis(start);
        // Only the start's year is compared; the end uses the same pattern.
        String dayPattern = s.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
        // Start 09:00 and end 11:30 on one day of this year give M月d日 09:00-11:30; an end on a
        // later day gives M月d日-M月d日.
        if (daysBetween(new Date(start), new Date(end)) == 0) {
            return format(dayPattern + " HH:mm", start) + "-" + format("HH:mm", end);
        }
        return format(dayPattern, start) + "-" + format(dayPattern, end);
    }

    /** mm:ss of seconds; minutes run past 59 rather than adding hours. */
    public static String formatMinuteSecond(long seconds) {
        if (seconds < 0) seconds = 0;
        // 3725 gives 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** N分M秒 of seconds (M秒 under a minute). */
    public static String formatDurationMinutesSeconds(Context context, long seconds) {
        if (seconds < 0) seconds = 0;
        long minutes = seconds / 60;
        long rest = seconds % 60;
        // 125 gives 2分5秒; 45 gives 45秒.
        return minutes > 0 ? minutes + "分" + rest + "秒" : rest + "秒";
    }

    /** A duration in seconds as N小时M分钟, M分钟 or N秒. */
    public static String formatDuration(Context context, long seconds) {
        if (seconds < 0) seconds = 0;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            // 3660 gives 1小时1分钟, 3600 gives 1小时, 90 gives 1分钟 with the leftover seconds dropped,
            // and 45 gives 45秒.
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        if (minutes > 0) {
            return minutes + "分钟";
        }
        return seconds + "秒";
    }

    /**
     * The int overloads widen to long and delegate, so both forms give the same text.
     */
    public static String formatMinuteSecond(int seconds) {
        return formatMinuteSecond((long) seconds);
    }

    public static String formatDurationMinutesSeconds(Context context, int seconds) {
        return formatDurationMinutesSeconds(context, (long) seconds);
    }

    public static String formatDuration(Context context, int seconds) {
        return formatDuration(context, (long) seconds);
    }
}
