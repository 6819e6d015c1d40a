/*
 * Checks two StringUtil helpers: durations in milliseconds shown as mm:ss or hh:mm:ss, and e-mail
 * address checks.
 */
package cn.org.dalrifen.solterex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    /** Course video: catalog durations (milliseconds) show hours only from one hour up. */
    @Test
    public void videoDurationShowsHoursOnlyWhenNeeded() {
        assertEquals("00:00", StringUtil.getVideoTime(0));
        // 307 900 ms is 5 min 7.9 s; the part second is dropped, so it reads 05:07, not 05:08.
        assertEquals("05:07", StringUtil.getVideoTime(307_900));
        // 3 723 000 ms is 1 h 2 min 3 s, which is an hour or more, so the hours are shown.
        assertEquals("01:02:03", StringUtil.getVideoTime(3_723_000));
    }

    /** E-mail binding: the address is checked before a code is sent (SendEmailDialog). */
    @Test
    public void emailAddressesAreChecked() {
        assertTrue(StringUtil.isEmail("li.wei+ds@mail.hospital.cn"));
        // A domain with no dot is rejected, and so are bare digits.
        assertFalse(StringUtil.isEmail("li.wei@hospital"));
        assertFalse(StringUtil.isEmail("13812345678"));
    }
}
