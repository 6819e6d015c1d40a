/*
 * Formats a duration in seconds as text by passing either integer width straight to
 * DateUtil.formatDuration.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;

/**
 * A duration in seconds as text; the same as {@link DateUtil#formatDuration}.
 */
public class TimeTextFormatter {
    public static String format(Context context, long seconds) {
        return DateUtil.formatDuration(context, seconds);
    }

    public static String format(Context context, int seconds) {
        return DateUtil.formatDuration(context, seconds);
    }
}
