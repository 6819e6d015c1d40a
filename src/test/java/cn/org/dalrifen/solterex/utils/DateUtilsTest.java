/*
 * Checks two live time labels from DateUtils: a countdown measured against the real clock, and a
 * search label measured against a given now built by at().
 */
package cn.org.dalrifen.solterex.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;

/** Live lists: the start-time labels of today's lives (TodayLivingAdapter) and live search. */
public class DateUtilsTest {

    /**
     * clear() zeroes the seconds and milliseconds, so values compare exactly; month is given from
     * 1 because Calendar counts months from 0.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void countdownShowsMinutesOrHoursWithinADayElseTheStartTime() {
        // Each offset sits half a unit past a whole count, so the clock moving during the test
        // keeps the label: 20 s still reads as 1 minute, 30 min 30 s as 30 minutes, and 5 h 30 min
        // as 5 hours.
        long now = System.currentTimeMillis();
        assertEquals("距开播1分钟", DateUtils.formatDisplayTimeOfLiving(now + 20_000));
        assertEquals("距开播30分钟", DateUtils.formatDisplayTimeOfLiving(now + 30 * 60_000 + 30_000));
        assertEquals("距开播5小时", DateUtils.formatDisplayTimeOfLiving(now + 5 * 3_600_000 + 1_800_000));
        long past = now - 3_600_000;
        assertEquals("开播时间: " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(past)),
                DateUtils.formatDisplayTimeOfLiving(past));
    }

    @Test
    public void liveSearchTimeIsTodayTomorrowDateOrFullDate() {
        // Against a morning now: a time on the same day gives 今天 plus the time, the next day gives
        // 明天, a later day in the same year gives month-day and time, and an earlier year gives the
        // full date.
        long now = at(2024, 6, 10, 9, 0);
        assertEquals("今天15:30", DateUtils.formatTimeMillis(at(2024, 6, 10, 15, 30), now));
        assertEquals("明天08:05", DateUtils.formatTimeMillis(at(2024, 6, 11, 8, 5), now));
        assertEquals("06-20 10:00", DateUtils.formatTimeMillis(at(2024, 6, 20, 10, 0), now));
        assertEquals("07-01 10:00", DateUtils.formatTimeMillis(at(2024, 7, 1, 10, 0), now));
        assertEquals("2023-12-31 23:59", DateUtils.formatTimeMillis(at(2023, 12, 31, 23, 59), now));
    }
}
