/*
 * Time formatting helpers for live-stream labels, relative dates, short timestamps and countdowns.
 * formatLiveCountdown, formatLiveDate and formatRelativeTime take milliseconds, while
 * formatTimestampShort, formatRemainingTime, formatRemainingOrDate and formatYearMonthDay take
 * seconds and multiply by 1000 where a Date is needed. Calendars and formatters use the default
 * time zone, with Locale.CHINA patterns and fixed Chinese labels.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatLiveCountdown(long liveStartTime) {
        StringBuilder differenceTime = new StringBuilder();
        differenceTime.append("距开播");
        long difference = liveStartTime - System.currentTimeMillis();
        // Under one minute ahead still shows 1分钟 rather than 0; 90 s ahead gives 90000/60000 = 1
        // minute and 2.5 h gives 2小时, because integer division truncates.
        if (difference > 0 && difference < 60 * 1000) {
            differenceTime.append("1分钟");
        } else if (difference > 0 && difference < 60 * 60 * 1000) {
            differenceTime.append(difference / (60 * 1000)).append("分钟");
        } else if (difference >= 60 * 60 * 1000 && difference < 24 * 60 * 60 * 1000) {
            differenceTime.append(difference / (60 * 60 * 1000)).append("小时");
        } else {
            // A start time in the past or a day or more away drops the countdown prefix and shows
            // the absolute start time instead.
            differenceTime.setLength(0);
            differenceTime.append("开播时间: ");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String liveStartTimeStr = dateFormat.format(new Date(liveStartTime));
            differenceTime.append(liveStartTimeStr);
        }
        return differenceTime.toString();
    }

    public static String formatLiveDate(boolean timeOffsetCorrection, long liveTime, long currentTime) {
        long time = liveTime;
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentTime);
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(time);
        // The clone keeps currentCalendar unchanged; adding a day rolls over month and year, so
        // year plus day of year finds tomorrow even across a year end.
        Calendar tomorrowCalendar = (Calendar) currentCalendar.clone();
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
        boolean isToday = fromCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                && fromCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR);
        boolean isTomorrow = fromCalendar.get(Calendar.YEAR) == tomorrowCalendar.get(Calendar.YEAR)
                && fromCalendar.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR);
        // Compares the year and the day of year, so only the same calendar day counts as today.
        // The flag turns off both the today and tomorrow labels.
        if (isToday && !timeOffsetCorrection) {
            return "今日直播";
        } else if (isTomorrow && !timeOffsetCorrection){
            return "明日直播";
        } else {
            // Other days fall back to a month and day label in the 月/日 pattern.
            return dateFormat.format(fromCalendar.getTime());
        }
    }

    public static String formatRelativeTime(long millis) {
        return formatRelativeTimeAt(millis, System.currentTimeMillis());
    }

    public static String formatRelativeTimeAt(long millis, long currentMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentMillis);
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(millis);
        int fromDate = fromCalendar.get(Calendar.DAY_OF_MONTH);
        int currentDate = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int fromYear = fromCalendar.get(Calendar.YEAR);
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int fromMonth = fromCalendar.get(Calendar.MONTH);
        int currentMonth = currentCalendar.get(Calendar.MONTH);
        Calendar tomorrowCalendar = (Calendar) currentCalendar.clone();
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
        // The tomorrow check runs first so a time tomorrow reads 明天 even when tomorrow falls in a
        // new month or year, before the year and month branches can claim it.
        if (fromYear == tomorrowCalendar.get(Calendar.YEAR)
                && fromCalendar.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR)) {
            return "明天" + timeFormat.format(fromCalendar.getTime());
        } else if (fromYear != currentYear) {
            return dateFormat.format(fromCalendar.getTime());
        } else if (fromMonth != currentMonth) {
            return monthDayFormat.format(fromCalendar.getTime());
        } else {
            // Within the same month, an earlier day such as yesterday, or a day two or more ahead,
            // shows month and day; the same day gets 今天 whether or not its time has passed.
            if (fromDate == currentDate) {
                String timeDes = timeFormat.format(fromCalendar.getTime());
                return "今天" + timeDes;
            } else if ((fromDate - currentDate) == 1) {
                String timeDes = timeFormat.format(fromCalendar.getTime());
                return "明天" + timeDes;
            } else {
                return monthDayFormat.format(fromCalendar.getTime());
            }
        }
    }

    /**
     * 格式化单位为秒的时间戳时间，显示格式:
     * 不同年，显示 yyyy-MM-dd HH:mm
     * 同年不同日，显示 MM-dd HH:mm
     * 同一天， 显示 HH:mm
     */
    public static String formatTimestampShort(long timestampSec) {
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH);
        int currentDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);

        // fromCalendar is the same object as currentCalendar, so the current year, month and day
        // must be read before setTimeInMillis overwrites them.
        Calendar fromCalendar = currentCalendar;
        fromCalendar.setTimeInMillis(timestampSec * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        int fromYear = fromCalendar.get(Calendar.YEAR);
        if (currentYear == fromYear) {
            int fromMonth = fromCalendar.get(Calendar.MONTH);
            if (currentMonth == fromMonth) {
                int fromDayOfMonth = fromCalendar.get(Calendar.DAY_OF_MONTH);
                if (currentDayOfMonth == fromDayOfMonth) {
                    dateFormat.applyPattern("HH:mm");
                } else {
                    dateFormat.applyPattern("MM-dd HH:mm");
                }
            } else {
                dateFormat.applyPattern("MM-dd HH:mm");
            }
        } else {
            dateFormat.applyPattern("yyyy-MM-dd HH:mm");
        }
        return dateFormat.format(fromCalendar.getTime());
    }

    @NonNull
    public static String formatRemainingTime(Context context,
                                             long endTime) {
        // endTime is in seconds; 5400 s ahead is 90 minutes, 90/60 = 1, so one hour is shown, and
        // 3 days ahead shows 3 days.
        long currentStamp = System.currentTimeMillis() / 1000;
        long timeDiff = endTime - currentStamp;
        // 每分钟60秒
        long timeDiffM = timeDiff / 60;
        // Integer division truncates toward zero, so up to 59 s past endTime gives timeDiffM 0 and
        // shows 0 minutes rather than expired.
        if (timeDiffM < 0) {
            return context.getString(R.string.coupon_status_expired);
        }
        StringBuilder remaining = new StringBuilder();
        remaining.append(context.getString(R.string.label_remaining_time));
        if (timeDiffM < 60) {
            remaining.append(String.format(context.getString(R.string.format_time_min), timeDiffM));
        } else if ((timeDiffM / 60) < 24) {
            remaining.append(String.format(context.getString(R.string.format_time_hour), timeDiffM / 60));
        } else {
            remaining.append(String.format(context.getString(R.string.format_time_day), (timeDiffM / 60) / 24));
        }
        return remaining.toString();
    }

    @NonNull
    public static String formatRemainingOrDate(Context context, long endTime) {
        long currentStamp = System.currentTimeMillis() / 1000;
        long timeDiff = endTime - currentStamp;
        // 每分钟60秒
        long timeDiffM = timeDiff / 60;
        if (timeDiffM < 0) {
            return context.getString(R.string.coupon_status_expired);
        }
        StringBuilder remaining = new StringBuilder();
        remaining.append(context.getString(R.string.label_remaining_time));
        if (timeDiffM < 60) {
            remaining.append(String.format(context.getString(R.string.format_time_min), timeDiffM));
        } else if ((timeDiffM / 60) < 24) {
            remaining.append(String.format(context.getString(R.string.format_time_hour), timeDiffM / 60));
        } else {
            // From 24 hours on, the absolute end time is returned without the remaining-time
            // label.
            return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(endTime * 1000));
        }
        return remaining.toString();
    }

    /**
     * @param timestampSec 单位为秒的时间戳
     * @return xxxx年x月x日
     */
    public static String formatYearMonthDay(long timestampSec) {
        // Single-letter fields give no zero padding, so a month of 3 and a day of 5 print as 3月5日,
        // with the year in full.
        SimpleDateFormat dateFormat = new SimpleDateFormat("y年M月d日", Locale.CHINA);
        return dateFormat.format(new Date(timestampSec*1000));
    }

    /**
     * @param suffixResId 后缀的字符串资源id
     */
    public static void appendTimeUnit(Context context,
                                      StringBuilder countdownSb,
                                      long countdown,
                                      long divisor,
                                      @StringRes int suffixResId) {
        // The value is countdown/divisor with no modulus, so callers pass the remainder for
        // smaller units; 3725 with divisor 3600 appends 01 and the suffix, and values of 100 or
        // more print in full.
        if (countdown >= divisor) {
            long value = countdown/divisor;
            if (value < 10) {
                countdownSb.append(0);
            }
            countdownSb.append(value);
            countdownSb.append(context.getString(suffixResId));
        } else {
            // tip_countdown_title 不补00
            if (suffixResId != R.string.tip_countdown_title) {
                countdownSb.append("00");
                countdownSb.append(context.getString(suffixResId));
            }
        }
    }

}
