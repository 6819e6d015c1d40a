/*
 * Formats a count of seconds as clock text, clamping negatives to zero; the hour part appears only
 * from 3600 on and is not padded.
 */
package cn.org.dalrifen.solterex.utils;

import java.util.Locale;

/**
 * Video durations as clock text.
 */
public class DateFormatUtil {
    /** mm:ss under an hour, H:mm:ss from an hour on. */
    public static String duration2Time(int seconds) {
        if (seconds < 0) seconds = 0;
        int hours = seconds / 3600;
        if (hours > 0) {
            // 3725 gives 1:02:05; 59 falls through to the branch below and gives 00:59.
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
