/*
 * Checks ChineseNumberUtil, a Kotlin object reached from Java through INSTANCE: it turns numbers
 * into Chinese numerals and binary flag strings into int and long.
 */
package cn.org.dalrifen.solterex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChineseNumberUtilTest {

    /** Guidelines: chapter headings are numbered in Chinese (GuideDetailActivity). */
    @Test
    public void chapterNumbersReadAsChinese() {
        assertEquals("一", ChineseNumberUtil.INSTANCE.toChineseNumber(1));
        assertEquals("十", ChineseNumberUtil.INSTANCE.toChineseNumber(10));
        assertEquals("十五", ChineseNumberUtil.INSTANCE.toChineseNumber(15));
        assertEquals("九十", ChineseNumberUtil.INSTANCE.toChineseNumber(90));
        // A skipped place is read as 零: 105 has no tens and 1005 has no hundreds or tens, and each
        // gets one 零.
        assertEquals("一百零五", ChineseNumberUtil.INSTANCE.toChineseNumber(105));
        assertEquals("一千零五", ChineseNumberUtil.INSTANCE.toChineseNumber(1005));
        // Zero gives an empty string, not 零.
        assertEquals("", ChineseNumberUtil.INSTANCE.toChineseNumber(0));
    }

    /** Content access: auth flags arrive as binary strings. */
    @Test
    public void binaryFlagStringsParseMostSignificantFirst() {
        // "101" is 1·4 + 0·2 + 1 = 5; in "0110" the leading zero adds nothing, giving 6; null
        // gives 0.
        assertEquals(5, ChineseNumberUtil.INSTANCE.parseIntValue("101"));
        assertEquals(6L, ChineseNumberUtil.INSTANCE.parseLongValue("0110"));
        assertEquals(0L, ChineseNumberUtil.INSTANCE.parseLongValue(null));
    }
}
