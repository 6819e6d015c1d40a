/*
 * Static helpers that turn raw values into text for TextViews and check or convert strings. Span
 * builders add color, icons, size or click handling to a SpannableStringBuilder, and most finish
 * by calling setText on the view they are given. Number helpers turn cents, milliseconds, byte
 * counts and positions into display strings, mostly through string resources. Many methods read
 * resources through DSApplication.mCtx or DSUtils.getResource(), so they must run after those are
 * set. The only shared state is the two flow-type ints, which getNeedFlow compares against.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import cn.org.dalrifen.solterex.engine.bean.MasterInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ProfessionalBaseInfo;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.span.CenteredImageSpan;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instances. Every member is static, and each method works only on its arguments and the
 * application resources.
 */
public class StringUtil {

    /**
     * Passed by the three-argument getNeedFlow. Any type other than FLOW_TYPE_TRY_SEE picks the
     * plain no-wifi hint.
     */
    private static int FLOW_TYPE_DEFAULT = 1;

    /**
     * When given to getNeedFlow, this selects the try-see wording of the no-wifi hint instead of
     * the default one.
     */
    public static int FLOW_TYPE_TRY_SEE = 2;

    /**
     * Shows a question message: the text led by the question mark icon, drawn a bit larger than
     * the text (the big bubble of the discussion list).
     */
    public static void addBigQuetionSpand(TextView textView, String text) {
        // The icon side is the view's text size in pixels times 1.3. For example, 40px text gives
        // a 52px icon.
        addQuestionIcon(textView, text, 1.3f);
    }

    public static void addColorSpan(SpannableStringBuilder spannable, final String... args) {
        // Uses the application context to look up the link color, so it cannot run before
        // DSApplication.mCtx is set.
        addColorSpan(spannable, ContextCompat.getColor(DSApplication.mCtx, R.color.blue_link), args);
    }

    public static void addColorSpan(SpannableStringBuilder spannable, @ColorInt int color, final String... args) {
        for (String arg : args) {
            if (arg != null) {
                // Searches the whole current text each time, so only the first occurrence of each
                // arg is colored. A null arg is skipped, and so is an arg that is not in the text.
                int index = spannable.toString().indexOf(arg);
                if (index > -1) {
                    spannable.setSpan(new ForegroundColorSpan(color), index, index + arg.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public static void addHotTag(TextView targetView, String txt) {
        // The literal "hot" is a placeholder that the image span draws over. The space keeps the
        // icon apart from the text.
        String text = txt + " hot";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        CenteredImageSpan span = new CenteredImageSpan(targetView.getContext(), R.drawable.huomiao_icon);
        // lastIndexOf targets the appended placeholder even when txt itself contains "hot". For
        // example, "hotel" becomes "hotel hot", and the span covers 6..9.
        int hotIndex = text.lastIndexOf("hot");
        builder.setSpan(span, hotIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        targetView.setText(builder);
    }

    public static void addLuckForegroundColor(TextView targetView, String text, int colorNum) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int count = 0;
        int num = colorNum;
        // Counts the decimal digits of colorNum, so that many leading characters turn yellow. For
        // example, 305 becomes 30, then 3, then 0, giving count 3. The text is expected to start
        // with that number.
        while (num > 0) {
            num = num / 10;
            count++;
        }
        int color = ContextCompat.getColor(targetView.getContext(), R.color.yellow);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableStringBuilder.setSpan(span, 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        targetView.setText(spannableStringBuilder);
    }

    public static void addLuckMoneyResult(TextView textView, int money, int type) {
        // Type 1 shows money unchanged inside the yimi string, and type 2 first converts cents to
        // yuan through getNum. Any other type shows a fixed upgrade prompt instead.
        if (type == 1 || type == 2) {
            String value;
            String text;
            if (type == 1) {
                value = String.valueOf(money);
                text = textView.getContext().getString(R.string.luckmoney_result_yimi, value);
            } else {
                value = getNum(money);
                text = textView.getContext().getString(R.string.luckmoney_result_cash, value);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Sets the first value.length() characters to 50dip. That range matches the amount
            // only when the resource string puts the value first. For example, type 1 with 88
            // enlarges two characters.
            builder.setSpan(new AbsoluteSizeSpan(50, true), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText("请升级后查看");
        }
    }

    /**
     * Shows a question message: the text led by the question mark icon at the text's own size (the
     * small bubble of the chat preview).
     */
    public static void addSmallQuetionSpand(TextView textView, String text) {
        addQuestionIcon(textView, text, 1f);
    }

    /**
     * The icon replaces a "[q]" marker put in front of the text; its side is the text size times
     * scale.
     */
    private static void addQuestionIcon(TextView textView, String text, float scale) {
        // The marker characters are what the ImageSpan draws over, and the space separates the
        // icon from the text. Null text leaves only the icon.
        String marker = "[q]";
        SpannableStringBuilder builder = new SpannableStringBuilder(marker + " " + (text == null ? "" : text));
        Drawable icon = ContextCompat.getDrawable(textView.getContext(), R.drawable.top_right_question);
        // If the drawable cannot be loaded, no span is set, and "[q]" shows as plain text.
        if (icon != null) {
            // The icon is square, sized from the text size in pixels times scale and rounded. For
            // example, 28px at scale 1 gives 28.
            int side = Math.round(textView.getTextSize() * scale);
            icon.setBounds(0, 0, side, side);
            builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, marker.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    public static void addViewPicSpan(SpannableStringBuilder spannableStringBuilder,
                                      final View.OnClickListener onClickListener) {
        // lastIndexOf finds the marker just appended, even if the builder already held the same
        // label earlier.
        spannableStringBuilder.append("[pic]查看图片");
        int ind = spannableStringBuilder.toString().lastIndexOf("[pic]查看图片");
        CenteredImageSpan span = new CenteredImageSpan(DSApplication.mCtx, R.drawable.icon_wzpll_pic);
        // The five characters of "[pic]" are drawn as the icon. The clickable span set next covers
        // both the icon and the label, up to the end of the text.
        spannableStringBuilder.setSpan(span, ind, ind + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View widget) {
                // The caller's listener runs first, and then the click is reported to the
                // analytics helper. The listener must not be null when the span is tapped.
                onClickListener.onClick(widget);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the icon-and-label run in the link color and removes the default
                // ClickableSpan underline.
                ds.setColor(DSApplication.mCtx.getResources().getColor(R.color.blue_link));
                ds.setUnderlineText(false);
            }
        }, ind, spannableStringBuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static String appendNumWithPoint(int[] numArray, final String... units) {
        String res = "";
        // numArray and units are paired by index, so unequal lengths, or null units, give "".
        // Counts of zero or below are dropped together with their unit. For example, {1200, 0, 5}
        // with {"a","b","c"} keeps only the first and third.
        if (units != null && numArray.length == units.length) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < numArray.length; i++) {
                int num = numArray[i];
                if (num > 0) {
                    list.add(DSUtils.intCount2Str(num) + units[i]);
                }
            }
            String[] args = list.toArray(new String[0]);
            res = appendStringWithJoiner("·", args);
        }
        return res;
    }

    public static String appendStringWithJoiner(String joiner, final String... args) {
        if (args == null) {
            return "";
        }
        // Each non-empty arg is followed by the joiner, and the final joiner is cut off at the
        // end. For example, " · " with "A", null, "B" builds "A · B · " and returns "A · B".
        int joinerLenth = joiner == null ? 0 : joiner.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (!TextUtils.isEmpty(args[i])) {
                String string = args[i];
                sb.append(string).append(joiner);
            }
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - joinerLenth) : "";
    }

    public static String appendStringWithPoint(final String... args) {
        return appendStringWithJoiner(" · ", args);
    }

    /**
     * Any exception during decoding, such as malformed Base64, is printed and gives null. Bytes
     * that BitmapFactory cannot decode also give null.
     */
    public static Bitmap base64CodeToBitmap(String code) {
        byte[] decode = null;
        Bitmap bitmap = null;
        try {
            decode = Base64.decode(code, Base64.DEFAULT);// 将字符串转换为byte数组
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static String bitmaptoBase64Code(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect. Base64.DEFAULT wraps the
        // output with line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static String byte2M(Context mCtx, long l) {
        // Integer division floors to whole MiB, so one byte under 5 MiB shows 4. A negative size
        // is clamped to 0.
        long temp = l / 1048576L;
        l = temp < 0 ? 0 : temp;
        return mCtx.getResources().getString(R.string.course_format_flow_m, l);
    }

    public static String calculatePercentStr(long pos, long duration) {
        // Exactly 1% or less shows the under-1% text, and 99% or more shows the completed text.
        // For example, 4530 of 10000 gives 45.3, which truncates to "已学习45%".
        double percent = (double) pos / duration * 100;
        String percentStr;
        if (percent <= 1) {
            percentStr = "已学习不足1%";
        } else if (percent >= 99) {
            percentStr = "已学习完成";
        } else {
            int value = (int) percent;
            percentStr = String.format(Locale.CHINA, "已学习%d%%", value);
        }
        return percentStr;
    }

    /**
     * 将base64转换成文件
     *
     * @param code       base64字符串
     * @param targetPath 转换后的存放路径
     */
    public static boolean decoderBase64ToFile(Context mCtx, String code, String targetPath) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        byte[] buffer;
        try {
            buffer = Base64.decode(code, Base64.DEFAULT);
            // The image is decoded through base64CodeToBitmap and then re-encoded as JPEG at
            // quality 100, whatever its source format. A stream IOException returns false.
            Bitmap bitmap = base64CodeToBitmap(code);
            if (bitmap == null) {
                return false;
            }
            // 创建存放文件的输出流
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetPath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Nullable
    public static String getAdmireNum(int count) {
        // A count of zero or below gives null, so callers can hide the label. Otherwise the count
        // is shortened through DSUtils.intCount2Str before formatting.
        if (count <= 0) {
            return null;
        }
        return DSApplication.mCtx.getResources().getString(
                R.string.format_admire_num, DSUtils.intCount2Str(count, "w+"));
    }

    public static String getDigitalFromString(String str) {
        // The first pattern only checks whether any digit is present. Every non-digit is then
        // removed, so separate runs of digits are joined; for example, "a1b2" gives "12".
        String pattern = ".*\\d+.*";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(str);
        if (m.matches()) {
            Pattern nonDigitPattern = Pattern.compile("[^0-9]");
            Matcher nonDigitMatcher = nonDigitPattern.matcher(str);
            return nonDigitMatcher.replaceAll("").trim();
        } else {
            return "";
        }
    }

    public static String getDrugVideoTime(int duration) {
        if (duration <= 0) {
            return DSApplication.mCtx.getResources().getString(R.string.course_format_drag_time, 0, 0, 0);
        }
        // Input is in milliseconds and truncates to whole seconds. For example, 3725000 gives 1
        // hour, 2 minutes and 5 seconds, and any value of zero or below formats all zeros.
        int totalTime = duration / 1000;//秒
        int hour = totalTime / 3600;
        int minute = totalTime % 3600 / 60;
        int second = totalTime % 60;
        return DSApplication.mCtx.getResources().getString(R.string.course_format_drag_time, hour, minute, second);
    }

    @Nullable
    public static String getFormatTopicTitle(@Nullable String title) {
        // Keeps at most 6 code points, then appends "..." only when text was cut.
        return getLimitLengthSubString(title, 6, "...");
    }

    public static String getLearningProgress(Context context, int total, int position) {
        // A total of 0 returns "" before the division. A position at or past total reports
        // completion; otherwise the percentage is floored, so 7 of 9 gives 77.
        if (context == null || total == 0) {
            return "";
        }
        if (total == position || total < position) {
            return context.getString(R.string.learning_completed);
        }
        int progress = (int) ((double) position * 100 / total);
        return context.getString(R.string.course_format_detail_catalog_learing_progress, progress);
    }

    /**
     * 限制字符串的长度
     *
     * @param str            需要限制的字符串
     * @param len            限制长度,正整数,加上patch后可能超出
     * @param patch          可为空
     * @return 若str长度大于len,则返回len个字符 + patch(若有),否则返回字符串本身
     * 如果len <= 0或str为null,则直接返回str
     */
    @Nullable
    public static String getLimitLengthSubString(@Nullable String str, int len, @Nullable String patch) {
        if (len <= 0 || str == null) {
            return str;
        }

        if (str.length() <= len) {
            return str;
        }

        // 计算出多个emoji字符的长度
        int offsetLen = 0;
        // A surrogate pair, such as an emoji, takes two chars but counts as one code point. The
        // loop widens the cut while the prefix still holds at most len code points. For example,
        // "ab😀cd" with len 3 gives an offset of 1, keeping "ab😀".
        for (int i = len + 1; i <= str.length(); i++) {
            if (str.codePointCount(0, i) <= len) {
                ++offsetLen;
            } else {
                break;
            }
        }

        int subStrLen = len + offsetLen;
        // When all of str fits in len code points, it is returned without the patch. For example,
        // "😀😀" with len 2 has length 4 and an offset of 2, so it is returned unchanged.
        if (subStrLen == str.length()) {
            return str;
        }

        String subString = str.substring(0, subStrLen);
        if (patch == null) {
            return subString;

        } else {
            return subString + patch;
        }
    }

    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;

        try {
            // Hashes the UTF-8 bytes of str. The result is 32 lowercase hex characters.
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();

        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            // toHexString drops the leading zero, so single-digit bytes are padded. For example,
            // 0x0A becomes "0a" and not "a".
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        return md5StrBuff.toString();
    }

    /**
     * 名字、医院：用点分隔。用点链接的过程中，如果该字段为空，则跳过。
     */
    public static String getNameHospitalString(@Nullable String name, @Nullable String hospital) {
        // For example, a null name with hospital "H" gives "H", and two empty values give "".
        return appendStringWithPoint(name, hospital);
    }

    public static String getNeedFlow(long filesize, long pos, long duration) {
        return getNeedFlow(filesize, pos, duration, FLOW_TYPE_DEFAULT);
    }

    public static String getNeedFlow(long filesize, long pos, long duration, int type) {
        float f = 1;
        // f is the share of the video still to play. If duration is not positive or pos lies past
        // it, the whole file is counted. For example, 104857600 bytes with pos 30000 of 120000
        // gives 75.
        if (duration > 0 && duration >= pos) {
            f = (float) (duration - pos) * 1f / duration;
        }
        long likelyFlow = (long) (filesize * f / 1048576f);
        // A size that floors to 0 MiB is shown as 1.
        likelyFlow = likelyFlow == 0 ? 1 : likelyFlow;
        return DSApplication.mCtx.getResources().getString(type == FLOW_TYPE_TRY_SEE ? R.string.course_format_no_wifi_try_see_hint : R.string.course_format_no_wifi_hint, likelyFlow);
    }

    /**
     * 分转为元，整元时不带小数，如 10300 转为103
     */
    public static String getNum(int money) {
        return getNum(DSApplication.mCtx, money);
    }

    /**
     * 分转为元，整元时不带小数，如 10300 转为103
     */
    public static String getNum(Context mCtx, int money) {

        // A multiple of 100 prints whole yuan. A multiple of 10 uses the one-decimal resource
        // ending in 1, so 1050 passes 10.5. Any other amount uses the other format resource.
        if (money % 100 == 0) {
            return String.valueOf(money / 100);
        } else if (money % 10 == 0) {
            return String.format(mCtx.getString(R.string.format_one_decimal_place1), money / 100.0);

        } else {
            return String.format(mCtx.getString(R.string.format_one_decimal_place), money / 100.0);
        }
    }

    /**
     * 将手机号第4到7位遮蔽为 ****
     */
    @NonNull
    public static String getOccludePhone(@Nullable String phone) {
        // A string shorter than 11 chars gives "". Otherwise the first 3 chars and everything from
        // index 7 on are kept; for example, "12345678901" gives "123****8901".
        if (phone == null || phone.length() < 11) {
            return "";
        }

        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getPrettyNum(int index) {
        // Converts a zero-based index to a one-based, two-digit label. For example, 0 gives "01"
        // and 9 gives "10".
        ++index;
        if (index < 10) {
            return "0" + index;
        } else {
            return "" + index;
        }
    }

    public static String getString(@StringRes int resId) {
        return DSUtils.getResource().getString(resId);
    }

    public static String getStringFormat(@StringRes int resId, Object... formatArgs) {
        return DSUtils.getResource().getString(resId, formatArgs);
    }

    public static ArrayList<String> getStringList(String imgStr) {
        ArrayList<String> list = new ArrayList<>();
        // Splits on commas and drops empty parts, so "a,,b" gives [a, b]. A string without a comma
        // is added whole.
        if (imgStr == null || imgStr.equals("")) {
            return list;
        } else if (imgStr.contains(",")) {
            String[] str = imgStr.split(",");
            for (int i = 0; i < str.length; i++) {
                String s = str[i];
                if (s != null && s.length() > 0)
                    list.add(str[i]);
            }
        } else {
            list.add(imgStr);
        }
        return list;
    }

    public static String getTeacherNamesStr(List<ProfessionalBaseInfo> proInfos) {
        if (proInfos != null) {
            // With two or more entries, the first two names are shown plus the total, for example
            // "A、B等5人". One entry joins its name and organization with a dot. A null or empty list
            // gives "".
            if (proInfos.size() > 1) {
                // 开头两位专家以及专家总人数
                final String name1 = proInfos.get(0).proName;
                final String name2 = proInfos.get(1).proName;
                return name1 + "、" + name2 + "等" + proInfos.size() + "人";
            } else if (proInfos.size() == 1) {
                return StringUtil.appendStringWithPoint(proInfos.get(0).proName, proInfos.get(0).proOrg);
            }
        }
        return "";
    }

    /**
     * Key of a studio chat message in the audio-read table (AudioMessageReadBean.msgId): a message
     * id is unique only within its subject, so the studio and subject ids are part of the key.
     */
    public static String getDBMsgId(long msgId, SubjectInfoBean subjectInfo) {
        // For example, studioId 3, subjectId 12 and msgId 45 give "3_12_45". subjectInfo must not
        // be null.
        return subjectInfo.studioId + "_" + subjectInfo.subjectId + "_" + msgId;
    }

    /**
     * Input is in milliseconds. The hour field appears only when non-zero, so 65000 gives "01:05"
     * and 3725000 gives "01:02:05".
     */
    public static String getVideoTime(int duration) {
        if (duration <= 0) {
            return "00:00";
        }
        int totalTime = duration / 1000;//秒
        int hour = totalTime / 3600;
        int minute = totalTime % 3600 / 60;
        int second = totalTime % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        } else
            return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    public static String getVideoTime2(@Nullable Context context, int duration) {
        if (context == null || duration <= 0) {
            return "";
        }
        // Unlike getVideoTime, the duration here is already in seconds. For example, 3725 gives 1,
        // 2 and 5 for the hour-format resource.
        final int hour = duration / 3600;
        final int minute = duration % 3600 / 60;
        final int second = duration % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, context.getString(R.string
                    .course_format_detail_catalog_time), hour, minute, second);
        } else {
            return String.format(Locale.CHINA, context.getString(R.string
                    .course_format_detail_catalog_time2), minute, second);
        }
    }

    public static int indexOf(String s, String keyword) {
        int keyIndex = -1;
        if (s != null && keyword != null) {
            // Returns -1 when either argument is null or the keyword is absent, instead of
            // throwing.
            keyIndex = s.indexOf(keyword);
        }
        return keyIndex;
    }

    /**
     * <pre class="prettyprint">
     * <p>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param str the String to check, may be null
     * @return {@code true} if the String is null, empty or whitespace
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((!Character.isWhitespace(str.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isChinese(char c) {
        // Accepts only the basic CJK Unified Ideographs block. Extension blocks, CJK punctuation
        // and full-width forms give false.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
            return true;
        }
        return false;
    }

    public static boolean isEmail(String email) {
        // matches() requires the whole string to fit. Word runs may be joined by '-', '+' or '.'
        // before the @, and the domain needs at least one dot.
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"); //复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 判断字符串是否是空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isGuidValid(String guid) {
        if (guid == null) {
            return false;
        }
        // Returns false for null, for this fixed literal, or for a blank string; anything else is
        // valid.
        if (guid.equals("00000000000000000000000000000000")) {
            return false;
        }
        return !isBlank(guid);
    }

    /**
     * 判断网址是否合法
     */
    public static boolean isLegalUrl(@Nullable String url) {
        // Checks only the "http" prefix, so it is looser than isStartWithHttp, which also requires
        // "://". For example, "httpx" passes here.
        return url != null && url.startsWith("http");
    }

    public static boolean isLetter(String str) {
        // matches() needs the whole string to be one ASCII letter, so "ab" and "" give false.
        String pat = "[a-zA-Z]";
        Pattern p = Pattern.compile(pat);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean isLetterOrDigitOrChineseChar(String str) {
        // An empty string returns true, because no character fails the check.
        char[] ch = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            if (!(isChinese(ch[i]) || Character.isLetterOrDigit(ch[i]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否是数字
     */
    public static boolean isNumeric(String str) {
        // Spaces are stripped first, and "[0-9]*" accepts an empty match. So "", "   " and "1 2"
        // all give true, while signs and decimal points give false.
        str = str.replace(" ", "");
        String pat = "[0-9]*";
        Pattern p = Pattern.compile(pat);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean isStartWithHttp(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    @Nullable
    public static String listToString(List<MasterInfoBean> list) {
        // Names are joined with bare commas. A null or empty list gives null, not "".
        if (list != null && !list.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(list.get(i).name);
                if (i != list.size() - 1) {
                    stringBuilder.append(",");//用逗号分隔
                }
            }
            return stringBuilder.toString().trim();
        }
        return null;
    }

    public static boolean notEmptyOrToast(String toastCotnent, @StringRes int resId) {
        // A null or empty value shows the resId toast through the application context and returns
        // false.
        final boolean notEmpty = !TextUtils.isEmpty(toastCotnent);
        if (!notEmpty) {
            ToastHelper.show(DSApplication.mCtx, resId, Toast.LENGTH_SHORT);
        }
        return notEmpty;
    }

    public static String paserTime(long time) {
        // Changes the process-wide default time zone and the user.timezone property, which affects
        // all later date handling in the app. For example, time 0 formats as
        // "1970-01-01-08-00-00".
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        return format.format(new Date(time));
    }

    public static void setShowDocName(final TextView view, final String yuanBeizhu, final String overBeiZhu, final String docTitle) {
        // Layout results exist only after the view is measured, so the work waits for the next
        // pre-draw.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so it runs once even though it may change the
                // text.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = view.getLineCount();
                // Counts how many characters the last line hides. yuanBeizhu must be the text the
                // view currently holds, or the cut point is wrong.
                int ellipsisCount = view.getLayout().getEllipsisCount(lineCount - 1);

                String substring = yuanBeizhu.substring(0, yuanBeizhu.length() - ellipsisCount);
                if (ellipsisCount > 0) {
                    // Builds a tail of "...", the last char of overBeiZhu and the doc title; the
                    // local overBeiZhu then shadows the parameter. With 20 visible chars and a
                    // 5-char title, the tail is 9 chars, so 11 chars are kept.
                    String substringTitle = overBeiZhu.substring(overBeiZhu.length() - 1);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("...");
                    stringBuilder.append(substringTitle);
                    stringBuilder.append(docTitle);
                    String overBeiZhu = stringBuilder.toString();
                    int index = substring.length() - overBeiZhu.length();
                    substring = substring.substring(0, index < 1 ? substring.length() : index);
                    substring = substring + overBeiZhu;
                    view.setText(substring);
                }

                // Returning false cancels this draw pass, so the view draws the replaced text on
                // the next frame.
                return false;
            }
        });
    }

    public static String showMoney(int money) {
        final String number = getNum(money);
        // money is in cents. It is converted through getNum and then placed into the fares_cost
        // resource string.
        return DSApplication.mCtx.getString(R.string.fares_cost, number);
    }

    public static String trimEnd(String strValue) {
        if (TextUtils.isEmpty(strValue)) {
            return "";
        }

        int endIndex = strValue.length();
        // Drops trailing chars with code up to a space, which includes control chars, and leaves
        // leading ones. For example, "ab \t\n" gives "ab". Null or empty input gives "".
        while (endIndex > 0 && strValue.charAt(endIndex - 1) <= ' ') {
            endIndex--;
        }

        return (endIndex < strValue.length()) ? strValue.substring(0, endIndex) : strValue;
    }

    /**
     * Full-width (SBC) characters to half-width (DBC): the ideographic space to a space and the
     * full-width forms U+FF01..U+FF5E to their ASCII counterparts. Null stays null.
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // Each full-width form sits 0xFEE0 above its ASCII form. For example, U+FF21
                // becomes U+0041, 'A'.
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /**
     * Replaces the Chinese square brackets with ASCII ones and drops the corner brackets, so a
     * text view breaks the line evenly. Null stays null.
     */
    public static String filter(String str) {
        if (str == null) {
            return null;
        }
        // replaceAll treats its first argument as a regex character class, so both corner brackets
        // are removed in one pass.
        return str.replace('【', '[').replace('】', ']').replaceAll("[『』]", "");
    }
}
