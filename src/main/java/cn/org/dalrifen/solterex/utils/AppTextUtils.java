/*
 * Static helpers that turn numbers, strings and lists into display text: durations, prices in
 * cents, percentages, storage sizes, masked phone numbers and joined labels, plus styled spans on
 * TextViews and SpannableStringBuilders. Many methods read resources through
 * DSApplication.appContext or CommonUtils, so that context must exist before they are called. The
 * join helpers form a chain: joinTwo and joinWithDot delegate to joinNonEmpty, which
 * joinCountLabels calls directly and joinProfessionalNames reaches through joinWithDot. Price text
 * flows from formatPriceValue into formatPriceWithContext, and formatPriceWithUnit and
 * setRestrictedCountText reuse it. The only shared fields are the two mode ints used by the
 * storage formatter.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ProfessionalBaseInfo;

import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.org.dalrifen.solterex.view.span.CenterVerticalImageSpan;

/**
 * Every member is static, so callers use it without an instance.
 */
public class AppTextUtils {

    /**
     * Turns a zero-based index into a one-based label padded to two digits: 0 gives "01", 8 gives
     * "09", 9 gives "10", and 99 gives "100".
     */
    public static String formatOneBased(int value) {
        int displayValue = value + 1;
        return displayValue < 10 ? "0" + displayValue : String.valueOf(displayValue);
    }
    /**
     * Looks up a string resource through CommonUtils.getResources(); an unknown id throws from the
     * resource system.
     */
    public static String getStringById(@StringRes int resourceId) {
        return CommonUtils.getResources().getString(resourceId);
    }
    /**
     * Same lookup, with formatArgs substituted into the resource's placeholders.
     */
    public static String getFormattedString(@StringRes int resourceId, Object... formatArgs) {
        return CommonUtils.getResources().getString(resourceId, formatArgs);
    }
    /**
     * With two or more entries, shows the first two names and the total count, so names A, B and C
     * give "A、B等3人". With one entry, it joins that entry's name and organisation through
     * joinWithDot, which drops whichever is empty. Null or empty lists give "".
     */
    public static String joinProfessionalNames(List<ProfessionalBaseInfo> professionalInfos) {
        if (professionalInfos != null) {
            if (professionalInfos.size() > 1) {
                return professionalInfos.get(0).proName
                        + "、"
                        + professionalInfos.get(1).proName
                        + "等"
                        + professionalInfos.size()
                        + "人";
            }
            if (professionalInfos.size() == 1) {
                return joinWithDot(professionalInfos.get(0).proName, professionalInfos.get(0).proOrg);
            }
        }
        return "";
    }
    /**
     * formatStorageUsageByMode compares against these; MODE_TWO picks the short resource string
     * and any other value picks the long one.
     */
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;

    /**
     * Formats milliseconds as mm:ss and switches to hh:mm:ss once a full hour is reached; leftover
     * milliseconds are dropped. Example: 3,725,000 ms is 3725 s, which gives hours 1, minutes 2
     * and seconds 5, so "01:02:05"; 65,999 ms gives "01:05".
     */
    public static String formatDurationMmSs(int durationMs) {
        // Zero and negative durations return a zero clock rather than printing negative fields.
        if (durationMs <= 0) {
            return "00:00";
        }
        int totalSeconds = durationMs / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
    /**
     * Takes whole seconds, not milliseconds, and fills the timer_format_hms or timer_format_ms
     * resource pattern, so the unit words come from resources. For example, 59 seconds passes
     * minutes 0 and seconds 59 to the short pattern. A null context or non-positive input gives
     * "".
     */
    public static String formatDurationLocalized(@Nullable Context context, int totalSeconds) {
        if (context == null || totalSeconds <= 0) {
            return "";
        }
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, context.getString(R.string.timer_format_hms), hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, context.getString(R.string.timer_format_ms), minutes, seconds);
    }
    /**
     * Returns -1 when either string is null, otherwise the String.indexOf result; an empty target
     * matches at 0.
     */
    public static int indexOfString(String sourceText, String targetText) {
        return (sourceText == null || targetText == null) ? -1 : sourceText.indexOf(targetText);
    }

    /**
     * Scans until it finds a character that is not Character.isWhitespace; null, empty and
     * all-whitespace strings count as blank.
     */
    public static boolean isBlank(String text) {
        if (text == null || text.length() == 0) {
            return true;
        }
        int i = 0;
        int length = text.length();
        while (i < length) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
            i++;
        }
        return true;
    }

    public static boolean isEmail(String email) {
        Pattern emailAddressRegexp =
                Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        return emailAddressRegexp.matcher(email).matches();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
    /**
     * Null and blank identifiers fail, as does the one literal string it is compared against with
     * equals.
     */
    public static boolean isValidNonZeroId(String identifier) {
        if (identifier == null) {
            return false;
        }
        return !identifier.equals("00000000000000000000000000000000") && !isBlank(identifier);
    }
    public static boolean isHttpUrl(@Nullable String url) {
        return url != null
                && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isAlphabetic(String value) {
        Pattern alphabeticRegexp = Pattern.compile("[a-zA-Z]");
        return alphabeticRegexp.matcher(value).matches();
    }

    /**
     * Spaces are removed before matching, and [0-9]* also accepts an empty string. So "12 34", ""
     * and "  " all return true, while a tab makes it false.
     */
    public static boolean isNumeric(String value) {
        value = value.replace(" ", "");
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(value).matches();
    }
    /**
     * Same check as isHttpUrl, without the nullability annotation.
     */
    public static boolean isHttpLink(String value) {
        return value != null
                && (value.startsWith("http://") || value.startsWith("https://"));
    }
    /**
     * Returns true when the value has text. When it is null or empty, it shows the string resource
     * as a short toast through the application context and returns false, so callers can use it as
     * a guard before continuing.
     */
    public static boolean showToastIfEmpty(String value, @StringRes int messageResId) {
        boolean isEmpty = TextUtils.isEmpty(value);
        if (isEmpty) {
            ToastUtils.showResToastWithDuration(
                    DSApplication.appContext, messageResId, Toast.LENGTH_SHORT);
        }
        return !isEmpty;
    }
    /**
     * As a side effect, sets the process-wide default time zone and the user.timezone property to
     * Asia/Shanghai, which changes later default-zone date handling anywhere in the app. It then
     * renders the epoch-millisecond timestamp as year-month-day-hour-minute-second joined by
     * hyphens.
     */
    public static String formatDateTime(long timestamp) {
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        return format.format(new Date(timestamp));
    }
    /**
     * Work is deferred to the next pre-draw pass, because the layout and its ellipsis counts exist
     * only after measurement. The TextView must therefore have an ellipsizing layout by then.
     */
    public static void applyEllipsisSuffix(
            final TextView textView, final String fullText, final String suffixSource, final String linkText) {
        textView.getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Pre-draw fires before every frame, so removing the listener
                                // first keeps this to a single run.
                                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                                int lineCount = textView.getLineCount();
                                // The number of characters the layout ellipsized on the last line
                                // is cut from the end of fullText to get the visible base text.
                                int ellipsisCount = textView.getLayout().getEllipsisCount(lineCount - 1);
                                String baseText = fullText.substring(0, fullText.length() - ellipsisCount);
                                if (ellipsisCount > 0) {
                                    // The suffix is "...", then only the last character of
                                    // suffixSource, then linkText.
                                    String prefix =
                                            "..."
                                                    + suffixSource
                                                    .substring((suffixSource.length()) - 1)
                                                    + linkText;
                                    // Example: a 100-char fullText with 10 ellipsized keeps 90
                                    // chars; a 4-char link makes an 8-char suffix, so 82 chars
                                    // stay before it. If the cut would fall below 1, the whole
                                    // base text is kept.
                                    int cutLength = baseText.length() - prefix.length();
                                    String trimmedText = baseText.substring(0, cutLength < 1 ? baseText.length() : cutLength);
                                    textView.setText(trimmedText + prefix);
                                }
                                // Returning false cancels this draw pass, so the view draws again
                                // with the new text.
                                return false;
                            }
                        });
    }
    /**
     * Fills the pri resource with the yuan text from formatPriceValue, so the cents rules of
     * formatPriceWithContext apply.
     */
    public static String formatPriceWithUnit(int price) {
        return DSApplication.appContext.getString(R.string.pri, formatPriceValue(price));
    }
    /**
     * Drops trailing characters whose code is at or below a space, which covers control characters
     * as well as ' ', and leaves leading ones alone. Null and empty input give "", and the same
     * instance is returned when nothing is cut.
     */
    public static String trimTrailingWhitespace(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int endIndex = text.length();
        while (endIndex > 0) {
            int lastChar = text.charAt(endIndex - 1);
            if (lastChar > ' ') {
                break;
            }
            endIndex--;
        }
        if (endIndex < text.length()) {
            return text.substring(0, endIndex);
        }
        return text;
    }
    /**
     * Only the first occurrence of each target is coloured; null targets and targets absent from
     * the text are skipped. A target listed twice gets a second span over the same range.
     */
    public static void colorizeSpans(
            SpannableStringBuilder builder,
            @ColorInt int color,
            String... targets
    ) {
        for (String ele : targets) {
            if (ele == null) continue;
            String builderStr = builder.toString();
            int index = builderStr.indexOf(ele);
            if (index <= -1) {
                continue;
            }
            builder.setSpan(
                    new ForegroundColorSpan(color),
                    index,
                    index + ele.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

    }
    /**
     * Resolves the main theme colour through the application context, then delegates to
     * colorizeSpans.
     */
    public static void applyHighlightSpans(SpannableStringBuilder builder, String... targets) {
        int color =
                ContextCompat.getColor(DSApplication.appContext, R.color.common_main_theme);
        colorizeSpans(builder, color, targets);
    }
    /**
     * The "hot" placeholder, after a space, is replaced by the icon.
     */
    public static void setHotText(TextView textView, String contentText) {
        String fullText = contentText + " hot";
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        CenterVerticalImageSpan imageSpan =
                new CenterVerticalImageSpan(textView.getContext(), R.drawable.icon_new_hongzhi);
        // lastIndexOf finds the appended placeholder even if contentText itself contains "hot", so
        // the image covers only the final three characters.
        int startIndex = fullText.lastIndexOf("hot");
        builder.setSpan(imageSpan, startIndex, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Sets text with the first part of the string colored.
     * The first part is determined based on the magnitude of the number:
     * - For numbers >= 1 and < 10, colors the first character
     * - For numbers >= 10 and < 100, colors the first 2 characters
     * - For numbers >= 100 and < 1000, colors the first 3 characters
     * - etc.
     * 
     * @param textView The TextView to set the text on
     * @param displayText The text to display
     * @param number The number to calculate how many characters to color
     */
    public static void setTextWithNumberColor(android.widget.TextView textView, String displayText, int number) {
        SpannableStringBuilder styledString = new SpannableStringBuilder(displayText);

        // Counts decimal digits by repeated division: 305 becomes 30, then 3, then 0, giving
        // length 3. Zero or a negative number gives 0, so nothing is coloured. displayText must
        // have at least that many characters, or setSpan throws.
        int length = 0;
        long currentNum = number;
        while (currentNum > 0) {
            currentNum = currentNum / 10;
            length++;
        }
        styledString.setSpan(
                new ForegroundColorSpan(
                        androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.setting_font_main_7fa)),
                0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styledString);
    }

    /**
     * Sets text for restricted access display with the leading value in a larger font.
     * Any mode other than 1 or 2 shows an upgrade hint instead.
     * 
     * @param textView The TextView to set the text on
     * @param priceOrCount The count value for mode 1, or the price in cents for mode 2
     * @param mode 1 to display as count, 2 to display as price
     */
    public static void setRestrictedCountText(android.widget.TextView textView, int priceOrCount, int mode) {
        if (mode != 1 && mode != 2) {
            textView.setText("请升级后查看");
            return;
        }
        String valueString;
        String countString;
        // Mode 1 puts the raw count into the zxyuan string; mode 2 puts the cents value, converted
        // by formatPriceValue, into the price string.
        if (mode == 1) {
            valueString = String.valueOf(priceOrCount);
            countString = textView.getContext().getString(R.string.zxyuan, valueString);
        } else {
            valueString = formatPriceValue(priceOrCount);
            countString = textView.getContext().getString(R.string.price, valueString);
        }
        // The enlarged span covers the first valueString.length() characters, which assumes the
        // resource text begins with the value. The true flag makes size 50 a dip value.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(countString);
        spannableString.setSpan(
                new AbsoluteSizeSpan(50, true),
                0, valueString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * Appends a "[pic]查看图片" link to the SpannableStringBuilder.
     * The link is styled with a picture icon and main theme color,
     * and clicking it will trigger the provided OnClickListener.
     *
     * @param builder The SpannableStringBuilder to append to
     * @param listener The OnClickListener to trigger when the link is clicked
     */
    public static void appendViewPicLink(SpannableStringBuilder builder, View.OnClickListener listener) {
        builder.append("[pic]查看图片");

        // Get the index of the newly added link
        int startIndex = builder.toString().lastIndexOf("[pic]查看图片");

        // Apply image span for the "[pic]" part
        CenterVerticalImageSpan imageSpan =
                new CenterVerticalImageSpan(DSApplication.appContext, R.drawable.pic_go);
        // The first five characters are the "[pic]" marker, which the icon draws over.
        builder.setSpan(imageSpan, startIndex, startIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Apply clickable span for the entire link
        android.text.style.ClickableSpan clickableSpan = new android.text.style.ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(android.text.TextPaint ds) {
                // Draws the link in the theme colour without an underline, replacing the default
                // link look.
                ds.setColor(DSApplication.appContext.getResources().getColor(R.color.common_main_theme));
                ds.setUnderlineText(false);
            }
        };
        // The clickable range runs from the marker to the end of the builder, so taps on the icon
        // also trigger it. A TextView needs a movement method such as LinkMovementMethod for the
        // clicks to fire.
        builder.setSpan(clickableSpan, startIndex, builder.toString().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Joins labeled counts with "·".
     * For each positive count, appends: formatted count + label.
     * Counts that are not positive are skipped.
     *
     * @param counts Array of count values to format.
     * @param labels Array of labels, one per count.
     * @return Joined string of all positive labeled counts, or "" if the arrays don't match.
     */
    public static String joinCountLabels(int[] counts, String... labels) {
        // A null counts array throws here, while null labels or a length mismatch return "".
        if (labels == null || counts.length != labels.length) {
            return "";
        }

        java.util.List<String> parts = new java.util.ArrayList<>();
        for (int i = 0; i < counts.length; i++) {
            int count = counts[i];
            if (count > 0) {
                // Each positive count goes through CommonUtils.formatTenThousand and is followed
                // by its label. The parts are then joined by a bare "·", unlike the spaced
                // separator in joinWithDot.
                String labeledValue = CommonUtils.formatTenThousand(count)
                        + labels[i];
                parts.add(labeledValue);
            }
        }
        String result =
                joinNonEmpty("·", parts.toArray(new String[0]));
        return result;
    }
    /**
     * Joins non-empty strings with a separator.
     *
     * @param separator The separator to insert between parts.
     * @param parts     The string array to join.
     * @return Concatenated string with separator, or empty string if all parts are empty.
     */
    public static String joinNonEmpty(String separator, String... parts) {
        if (parts == null) {
            return "";
        }
        int separatorLength = separator == null ? 0 : separator.length();
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // Each kept part is followed by the separator, and the one trailing separator is
                // cut after the loop. Example: separator "·" with parts "a", "", "b" builds
                // "a·b·", which becomes "a·b".
                builder.append(part).append(separator);
            }
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - separatorLength);
        }
        return "";
    }
    /**
     * Joins non-empty strings with " · " separator.
     */
    public static String joinWithDot(String... parts) {
        return joinNonEmpty(" · ", parts);
    }
    /**
     * Decodes standard Base64 and then image bytes. Any exception, such as malformed Base64, is
     * printed and becomes null. BitmapFactory also returns null when the bytes are not an image.
     */
    public static Bitmap decodeBase64Bitmap(String base64Data) {
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * PNG is lossless, so the quality of 100 is ignored. Base64.DEFAULT inserts line breaks, which
     * matches the flag decodeBase64Bitmap decodes with.
     */
    public static String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos =
                new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
    
    public static String formatMegabytes(Context context, long bytes) {
        // Integer division gives whole mebibytes and drops the remainder: 1,572,864 bytes gives 1,
        // and anything under 1,048,576 gives 0. Negative results are clamped to 0.
        long totalMb = bytes / (1024 * 1024);
        if (totalMb < 0) {
            totalMb = 0;
        }
        return context.getResources().getString(R.string.calculation_text_MM, Long.valueOf(totalMb));
    }

    /**
     * Formats learning progress as the ratio of the first value to the second.
     * If percentage is in (1, 99), shows the percent; if <= 1%, shows "已学习不足1%"; if >= 99%, shows "已学习完成".
     * Uses Locale.CHINA for Chinese locale-specific formatting.
     */
    public static String formatProgressPercent(long total, long viewed) {
        // Divides the first argument by the second: total 30 and viewed 120 give 25.0, shown as
        // 25%. A zero second argument gives infinity, which lands in the completed branch, or NaN
        // for 0/0, which fails both checks and casts to 0.
        double progress = (double) total / viewed * 100;
        if (progress <= 1) {
            return "已学习不足1%";
        }
        if (progress >= 99) {
            return "已学习完成";
        }
        // The cast truncates, so 45.9 shows as 45.
        int percent = (int) progress;
        return String.format(Locale.CHINA, "已学习%d%%", percent);
    }

    @Nullable
    public static String formatCountText(int value) {
        // Non-positive values return null, so callers can hide the label. Positive values are
        // shortened by CommonUtils.formatTenThousandWithUnit with the "w+" unit before filling
        // catalog_course_viewed.
        if (value <= 0) {
            return null;
        }
        return DSApplication.appContext.getResources().getString(R.string.catalog_course_viewed, CommonUtils.formatTenThousandWithUnit(value, "w+"));
    }

    /**
     * First checks that the input holds at least one digit, then strips every non-digit: "a1b2"
     * gives "12", and "abc" gives "".
     */
    public static String extractDigits(String input) {
        Pattern digitPattern = Pattern.compile(".*\\d+.*");
        Matcher matcher = digitPattern.matcher(input);
        String digitsOnly = "";
        if (matcher.matches()) {
            Pattern nonDigitPattern = Pattern.compile("[^0-9]");
            matcher = nonDigitPattern.matcher(input);
            digitsOnly = matcher.replaceAll("").trim();
        }
        return digitsOnly;
    }

    /**
     * Always passes hours, minutes and seconds to video_player_time_progress. Zero or negative
     * input shows it with all zeros, and 90,500 ms passes 0, 1 and 30.
     */
    public static String formatDurationHms(int timeMs) {
        String emptyText = DSApplication.appContext.getResources()
                .getString(R.string.video_player_time_progress, 0, 0, 0);
        if (timeMs <= 0) {
            return emptyText;
        }
        int totalSeconds = timeMs / 1000;
        return DSApplication.appContext.getResources()
                .getString(
                        R.string.video_player_time_progress,
                        totalSeconds / 3600,
                        (totalSeconds % 3600) / 60,
                        totalSeconds % 60
                );
    }
    @Nullable
    public static String truncateWithEllipsis(@Nullable String text) {
        // Keeps at most six code points and appends "..." only when the text was cut.
        return truncateByCodePoints(text, 6, "...");
    }
    /**
     * Before completion, it reports step as a truncated percentage of totalSteps, so 3 of 8 gives
     * 37. When step equals or exceeds totalSteps, it shows the finish_train text. A null context
     * or zero total gives "".
     */
    public static String formatProgressRatio(Context context, int totalSteps, int step) {
        if (context == null || totalSteps == 0) {
            return "";
        }
        if (totalSteps != step && totalSteps >= step) {
            int percentage = (int) (step * 100.0 / totalSteps);
            return context.getString(R.string.frm_progress, percentage);
        }
        return context.getString(R.string.finish_train);
    }
    @Nullable
    public static String truncateByCodePoints(
            @Nullable String text, int maxCodePoints, @Nullable String suffix) {
        // Returns the input unchanged for null text or a non-positive limit. It also does so when
        // the string has no more UTF-16 chars than the limit, because it then cannot have more
        // code points.
        if (maxCodePoints <= 0 || text == null || text.length() <= maxCodePoints) {
            return text;
        }
        int codePointsCounted = 0;
        // Extends the cut one char past the limit at a time while the prefix still has at most
        // maxCodePoints code points, so surrogate pairs are kept whole. Example: limit 2 with an
        // emoji then "ab" (4 chars): at i=3 the count is 2, so it extends; at i=4 it is 3, so it
        // stops. endIndex is 3, and the emoji plus "a" is kept.
        for (int i = maxCodePoints + 1; i <= text.length() && text.codePointCount(0, i) <= maxCodePoints; i++) {
            codePointsCounted++;
        }
        int endIndex = maxCodePoints + codePointsCounted;
        // If the cut reaches the end, the whole string fits the code-point limit and is returned
        // without a suffix.
        if (endIndex == text.length()) {
            return text;
        }
        String prefix = text.substring(0, endIndex);
        return suffix == null ? prefix : prefix + suffix;
    }
    /**
     * Hashes the UTF-8 bytes with MD5 and writes each of the 16 digest bytes as two lowercase hex
     * digits, giving 32 characters. If MD5 is unavailable, it calls AppAopHelper.onAppExit and
     * terminates the process.
     */
    public static String md5Hex(String input) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(input.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            AppAopHelper.onAppExit();
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF maps the signed byte to 0–255, so -1 prints as "ff". A value such
            // as 0x0a prints as "a" and gets the zero prefix.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else{
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }

        return md5StrBuff.toString();
    }
    /**
     * Null or empty sides are dropped, so ("a", null) gives "a", and two empty sides give "".
     */
    public static String joinTwo(@Nullable String left, @Nullable String right) {
        return joinWithDot(left, right);
    }
    /**
     * Uses MODE_ONE, so the long resource string is chosen.
     */
    public static String formatStorageUsage(long limit, long spaceRemain, long spaceAll) {
        return formatStorageUsageByMode(limit, spaceRemain, spaceAll, MODE_ONE);
    }
    /**
     * Scales limit by the used share of the space, (spaceAll - spaceRemain) / spaceAll, then
     * converts to whole MB. If spaceAll is not positive or is smaller than spaceRemain, the full
     * limit is used. Example: limit 200 MiB, spaceAll 100 and spaceRemain 25 give 0.75, so 150.
     */
    public static String formatStorageUsageByMode(
            long limit, long spaceRemain, long spaceAll, int mode) {
        float percent = 1f;
        if (spaceAll > 0) {
            if (spaceAll >= spaceRemain) {
                percent = (spaceAll - spaceRemain) * 1.0f / spaceAll;
            }
        }
        long mb = (long) ((limit * percent) / (1024f * 1024f));
        // A result of 0 MB is raised to 1, so the text never shows zero.
        mb = (mb == 0L ? 1 : mb);
        return DSApplication.appContext
                .getResources()
                .getString(
                        mode == MODE_TWO
                                ? R.string.settings_cache_usage_mb_short
                                : R.string.settings_cache_usage_mb,
                        mb);
    }
    /**
     * Uses DSApplication.appContext and delegates to formatPriceWithContext.
     */
    public static String formatPriceValue(int price) {
        Context context = DSApplication.appContext;
        return formatPriceWithContext(context, price);
    }
    /**
     * Treats price as cents. Whole yuan print as an integer, so 1200 gives "12". Multiples of ten
     * fill the one-decimal resource with 1250 / 100.0 = 12.5, and the rest fill the two-decimal
     * resource, as with 12.34. String.format here uses the default locale.
     */
    public static String formatPriceWithContext(Context context, int price) {
        if (price % 100 == 0) {
            return "" + price / 100;
        } else if (price % 10 == 0) {
            return String.format(context.getString(R.string.yuan_1point), price / 100.0);
        } else {
            return String.format(context.getString(R.string.yuan_2point), price / 100.0);
        }
    }
    @NonNull
    public static String maskPhoneNumber(@Nullable String phoneNumber) {
        // Needs at least 11 characters. It keeps the first three and everything from index 7 on,
        // replacing indices 3 to 6 with asterisks, so 13812345678 becomes 138****5678. Shorter or
        // null input gives "", never null.
        if (phoneNumber != null && phoneNumber.length() >= 11) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
        return "";
    }
}
