/*
 * Builds styled text in three ways. It colours text from a keyword to the end, turns a seconds
 * count into hours and minutes with the numbers drawn at 15dp, and colours every occurrence of
 * given keywords in a TextView. Each method makes its own SpannableStringBuilder from its input,
 * and only the keyword method puts the result on a view.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.org.dalrifen.solterex.R;

/**
 * 文案处理工具类
 */
public class SpanUtils {

    /**
     * 从关键字处到文案末尾设置文字颜色
     */
    public static SpannableStringBuilder getDeleteSpan(Context context, String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_text_color66));
        // The colour starts at the first occurrence of the keyword and runs to the end of the
        // text.
        builder.setSpan(redSpan, text.indexOf(keyword), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * 时长：xx时xx分样式处理
     *
     * @param duration 时长（秒）
     */
    public static SpannableStringBuilder getRankDurationSpan(Context context, long duration) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (context == null || duration < 0) {
            builder.append("时间小于0");
            return builder;
        }

        int hourLen = 0;
        // Seconds are cut down to whole minutes: for example, 3725 s gives durationMin 62, hourNum
        // 1 and minNum 2. Under 60 s nothing is appended, and an empty builder comes back with no
        // spans.
        long durationMin = duration / 60;
        long hourNum = durationMin / 60;
        if (hourNum > 0) {
            builder.append(String.format(context.getApplicationContext().getString(R.string.format_hour), hourNum));
            hourLen = String.valueOf(hourNum).length();
        }

        long minNum = durationMin % 60;
        if (minNum > 0) {
            builder.append(String.format(context.getApplicationContext().getString(R.string.format_minute), minNum));
        }
        // A snapshot of the assembled text, read only for the end index of the minute span.
        String text = builder.toString();
        if (hourLen > 0) {
            builder.setSpan(new AbsoluteSizeSpan(15, true), 0, hourLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (minNum > 0) {
            // Minute digits are taken to start two characters past the hour digits, or at 0 when
            // there is no hour part. The span ends two characters before the end of the text. For
            // 3725 s, hourLen is 1, so the span starts at 3.
            int starIndex = hourLen > 0 ? hourLen + 2 : 0;
            builder.setSpan(new AbsoluteSizeSpan(15, true), starIndex, text.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * 设置关键字(一个或多个)颜色
     */
    public static void setKeyWordSpan(TextView textView, @ColorRes int color, String text, String... keywords) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        ForegroundColorSpan redSpan;
        if (null != keywords && keywords.length > 0) {
            for (String key : keywords) {
                // 空关键字会一直匹配到同一位置
                if (key == null || key.isEmpty()) {
                    continue;
                }
                int start = 0;
                int end = 0;
                while (true) {
                    // Searching from the end of the last match finds occurrences left to right
                    // without overlap: for example, the key "aa" in "aaaa" matches at 0 and 2.
                    start = text.indexOf(key, end);
                    if (start == -1) {
                        break;
                    }
                    end = start + key.length();
                    // A new span is made for each match, because setting the same span object
                    // again would move it rather than add a second one.
                    redSpan = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), color));
                    builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(builder);
    }
}
