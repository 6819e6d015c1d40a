/*
 * Builds styled text for course screens. highlightText colors a title from the first match of a
 * key to its end. formatDuration turns a count of seconds into hour and minute text with the
 * numbers set to 15dp.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cn.org.dalrifen.solterex.R;

public class CourseDetailView {


    public static SpannableStringBuilder highlightText(Context context, String title, String key) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title);
        // The orange span runs from the first occurrence of key to the end of the title, not only
        // over the key itself.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ui_orange_text)), title.indexOf(key),
                title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    public static SpannableStringBuilder formatDuration(Context context,long duration) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (context == null || duration < 0) {
            stringBuilder.append("时间小于0");
            return stringBuilder;
        }
        //小时
        long hours = duration / 60 / 60;
        //分钟
        long minutes = duration / 60 % 60;

        // hoursIndex is the digit count of hours, which marks where the hour number ends, and it
        // stays -1 when there are no hours. For example, 3900 gives hours 1, minutes 5 (65 % 60)
        // and hoursIndex 1. Leftover seconds are dropped, so 0 to 59 returns an empty builder.
        int hoursIndex = -1;
        if (hours > 0) {
            stringBuilder.append(String.format(context.getApplicationContext().getString(R.string.time_hour_ui_text), hours));
            hoursIndex = String.valueOf(hours).length();
        }
        if (minutes > 0) {
            stringBuilder.append(String.format(context.getApplicationContext().getString(R.string.time_minutRather), minutes));
        }

        String content = stringBuilder.toString();
        if (hoursIndex > 0) {
            stringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, hoursIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (minutes > 0) {
            // The minute span starts two characters past the hour number, or at 0 when there are
            // no hours, and stops two characters before the end. With hoursIndex 1 it starts at
            // offset 3.
            stringBuilder.setSpan(new AbsoluteSizeSpan(15, true), hoursIndex > 0 ? hoursIndex + 2 : 0, content.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return stringBuilder;
    }


}
