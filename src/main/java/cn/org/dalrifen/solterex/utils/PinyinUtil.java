/*
 * Derives one sort letter per name from its first char only: Chinese chars go through
 * Pinyin.toPinyin, other chars are used as they are, and the result is upper-cased and kept only
 * if it is A to Z.
 */
package cn.org.dalrifen.solterex.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Locale;

/**
 * Index letters for contact lists (Friend.tag): the upper-case initial of a name's first
 * character, taken from its pinyin when it is a Chinese character.
 */
public class PinyinUtil {

    /**
     * Names that do not start with a letter or a Chinese character (or are empty) get '[', the tag
     * of rows saved without one, which sorts after 'Z'.
     */
    public static final char OTHER_TAG = '[';

    /**
     * "李明" gives 'L', "apple" gives 'A', "123" gives '['.
     */
    public static char getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return OTHER_TAG;
        }
        char first = name.charAt(0);
        String letters;
        if (Pinyin.isChinese(first)) {
            letters = Pinyin.toPinyin(first);
        } else {
            letters = String.valueOf(first);
        }
        // An empty pinyin result also falls back to OTHER_TAG.
        if (TextUtils.isEmpty(letters)) {
            return OTHER_TAG;
        }
        // Locale.ROOT keeps upper-casing the same on every device locale; lower-case 'a' becomes
        // 'A', while letters such as 'é' upper-case outside A to Z and get OTHER_TAG.
        char initial = letters.toUpperCase(Locale.ROOT).charAt(0);
        return initial >= 'A' && initial <= 'Z' ? initial : OTHER_TAG;
    }

    /**
     * The tag stored for a contact whose name changed; the same index letter as getFirstLetter.
     */
    public static char getTag(String name) {
        return getFirstLetter(name);
    }
}
