/*
 * Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), which no registry serves: whether a
 * character is a Chinese character, and its pinyin in capitals without tones, by the platform's ICU
 * Han-to-Latin transliteration instead of the library's own dictionary.
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;
import java.util.Locale;

public final class Pinyin {
    private static Transliterator hanToLatin;

    private Pinyin() {
    }

    /** A character of the CJK unified ideographs block (or the ideographic zero). */
    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == 0x3007;
    }

    /** The pinyin of a Chinese character in capitals ("李" gives "LI"); any other character as it is. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        // The reading comes from ICU's data, so for a character with several readings it need not
        // match TinyPinyin's choice.
        String latin = transliterator().transliterate(String.valueOf(c)).trim();
        return latin.toUpperCase(Locale.ROOT);
    }

    private static synchronized Transliterator transliterator() {
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return hanToLatin;
    }
}
