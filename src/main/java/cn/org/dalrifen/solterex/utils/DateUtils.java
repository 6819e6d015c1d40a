/*
 * Turns timestamps into Chinese display strings for live broadcasts, meetings and chats. The
 * inputs differ in unit. formatTopicChatTime, getYMD and the two start-time helpers take seconds
 * and multiply by 1000. formatDisplayTimeOfLiving, formatLiveTimeMillis and formatTimeMillis use
 * the value directly as epoch milliseconds. Relative texts compare against
 * System.currentTimeMillis unless a current time is passed in, and each call creates its own
 * SimpleDateFormat and Calendar.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Appends the number of whole units in remainTime, padded to two digits, followed by the unit
     * label; 3 hours against a one-hour unit gives 03 plus the hour label. When less than one unit
     * remains, 00 is written instead, except for the day unit, which is then left out entirely.
     */
    private static void appendTimeUnit(Context context, StringBuilder msg, long remainTime, long perUnit, @StringRes int unitResId) {
        if (remainTime >= perUnit) {
            long timeUnit = remainTime / perUnit;
            if (timeUnit < 10) {
                msg.append(0);
            }
            msg.append(timeUnit).append(context.getString(unitResId));
        } else {
            if (unitResId != R.string.day) {
                msg.append("00").append(context.getString(unitResId));
            }
        }
    }


    public static String formatDisplayTimeOfLiving(long nextTimeSec) {

        StringBuilder message = new StringBuilder("距开播");

        // The difference is in milliseconds and minutes are truncated, so a start 150,000 ms away
        // shows 2分钟. Anything under a minute but still ahead shows 1分钟.
        long nextTime = nextTimeSec - System.currentTimeMillis();
        if (nextTime > 0 && nextTime < (60 * 1000)) {
            message.append("1分钟");
        } else if (nextTime > 0 && nextTime < (60 * 60 * 1000)) {

            long timeMinutes = nextTime / (60 * 1000);
            message.append(timeMinutes).append("分钟");

        } else if (nextTime >= (60 * 60 * 1000) && nextTime < (24 * 60 * 60 * 1000)) {
            long timeHour = nextTime / (60 * 60 * 1000);
            message.append(timeHour).append("小时");
        } else {
            // A start that has already passed, or is at least 24 hours away, replaces the
            // countdown prefix with the absolute start time.
            message.setLength(0);
            message.append("开播时间: ")
                    .append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(nextTimeSec)));
        }

        return message.toString();

    }

    public static String formatLiveTimeMillis(boolean isLiving, long liveTimeStampMillis, long currentTimeStampMillis) {

        SimpleDateFormat m_dDate = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar currCal = Calendar.getInstance();
        currCal.setTimeInMillis(currentTimeStampMillis);
        Calendar liveCal = Calendar.getInstance();
        liveCal.setTimeInMillis(liveTimeStampMillis);
        int currDate = currCal.get(Calendar.DATE);
        int liveDate = liveCal.get(Calendar.DATE);
        String date;
        // Compares the day of month only within the same month and year. Across a month end,
        // tomorrow is not detected as "明日".
        int dayDifference = liveDate - currDate;
        if (liveCal.get(Calendar.YEAR) != currCal.get(Calendar.YEAR)
                || liveCal.get(Calendar.MONTH) != currCal.get(Calendar.MONTH)) {
            dayDifference = -1;
        }
        // While the broadcast is live, the month and day are always shown, even when it is today.
        if (dayDifference == 0 && !isLiving) {
            date = "今日直播";
        } else if (dayDifference == 1 && !isLiving) {
            date = "明日直播";
        } else {
            date = m_dDate.format(liveCal.getTime());
        }

        return date;
    }

    public static String formatTimeMillis(long timeStampMillis) {
        return formatTimeMillis(timeStampMillis, System.currentTimeMillis());
    }

    /**
     * 当天为 HH:mm，同年为 MM-dd HH:mm，否则为 yyyy-MM-dd HH:mm
     */
    public static String formatTopicChatTime(long timeStampSec) {
        Calendar currCal = Calendar.getInstance();
        int currentYear = currCal.get(Calendar.YEAR);
        int currentMonth = currCal.get(Calendar.MONTH);
        int currentDate = currCal.get(Calendar.DATE);
        // The same calendar object is reused for the target time, so the current year, month and
        // day are read into local variables before it is overwritten.
        Calendar liveCal = currCal;
        liveCal.setTimeInMillis(timeStampSec * 1000);
        SimpleDateFormat m_df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        int targetYear = liveCal.get(Calendar.YEAR);
        if (currentYear == targetYear) {
            int targetMonth = liveCal.get(Calendar.MONTH);
            int targetDate = liveCal.get(Calendar.DATE);
            if (currentMonth == targetMonth && currentDate == targetDate) {
                m_df.applyPattern("HH:mm");
            } else {
                m_df.applyPattern("MM-dd HH:mm");
            }
        } else {
            m_df.applyPattern("yyyy-MM-dd HH:mm");
        }
        return m_df.format(liveCal.getTime());
    }

    public static String getMedicineMeetingReportStartTimeStr(Context context, long timeStampSecond) {
        long nowTimeStampSecond = System.currentTimeMillis() / 1000;
        // 剩余多少分钟
        long timeTerm = (timeStampSecond - nowTimeStampSecond) / 60;
        // Integer division truncates toward zero, so a start up to 59 seconds in the past still
        // counts as 0 minutes. Only a start at least a minute past shows the about-to-start text.
        if (timeTerm < 0) {
            return context.getString(R.string.subject_is_about_to_start);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.distance_start));
            if (timeTerm < 60) {
                builder.append(String.format(context.getString(R.string.format_minute), timeTerm));
            } else {
                // Hours and days are whole units rounded down: 90 minutes shows 1 hour, and 50
                // hours shows 2 days.
                long hours = timeTerm / 60;
                if (hours < 24) {
                    builder.append(String.format(context.getString(R.string.format_hour), hours));
                } else {
                    long days = hours / 24;
                    builder.append(String.format(context.getString(R.string.format_day), days));
                }
            }
            return builder.toString();
        }
    }

    public static String getStartTimeStr(Context context, long timeStampSecond) {
        long nowTimeStampSecond = System.currentTimeMillis() / 1000;
        // 剩余多少分钟
        long timeTerm = (timeStampSecond - nowTimeStampSecond) / 60;
        if (timeTerm < 0) {
            return context.getString(R.string.subject_is_about_to_start);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.distance_start));
            if (timeTerm < 60) {
                builder.append(String.format(context.getString(R.string.format_minute), timeTerm));
            } else {
                long hours = timeTerm / 60;
                if (hours < 24) {
                    builder.append(String.format(context.getString(R.string.format_hour), hours));
                } else {
                    // Unlike the meeting variant, a start a day or more away returns the absolute
                    // month, day and time without the distance prefix.
                    SimpleDateFormat m_dFormatYMDHMS = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
                    return m_dFormatYMDHMS.format(new Date(timeStampSecond * 1_000));

                }
            }
            return builder.toString();
        }
    }

    public static String getYMD(long timeStamp) {
        // Year, month and day are printed without zero padding.
        SimpleDateFormat m_dFormatYMDHMS = new SimpleDateFormat("y年M月d日", Locale.CHINA);
        return m_dFormatYMDHMS.format(new Date(timeStamp * 1_000));
    }

    public static String formatTimeMillis(long timeStampSecond, long currentTimeStampMillis) {
        SimpleDateFormat m_dDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat m_dDateMouth = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat m_dDateHour = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Calendar currCal = Calendar.getInstance();
        currCal.setTimeInMillis(currentTimeStampMillis);
        Calendar liveCal = Calendar.getInstance();
        liveCal.setTimeInMillis(timeStampSecond);
        int targetYear = liveCal.get(Calendar.YEAR);
        int currYear = currCal.get(Calendar.YEAR);
        // Today and tomorrow are detected only within the same year and month, so the next day
        // across a month end shows as month, day and time.
        if (targetYear == currYear) {
            int targetMouth = liveCal.get(Calendar.MONTH);
            int currMouth = currCal.get(Calendar.MONTH);
            if (targetMouth == currMouth) {
                int currDate = currCal.get(Calendar.DATE);
                int liveDate = liveCal.get(Calendar.DATE);
                String date;
                int dayDifference = liveDate - currDate;
                // Today and tomorrow get their label followed by the time only; other days in the
                // same month get month, day and time.
                if (dayDifference == 0) {
                    date = "今天";
                    date += m_dDateHour.format(liveCal.getTime());
                } else if (dayDifference == 1) {
                    date = "明天";
                    date += m_dDateHour.format(liveCal.getTime());
                } else {
                    date = m_dDateMouth.format(liveCal.getTime());
                }
                return date;
            } else {
                return m_dDateMouth.format(liveCal.getTime());
            }
        } else {
            return m_dDate.format(liveCal.getTime());
        }
    }
}
