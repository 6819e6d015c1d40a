/*
 * Holds numeric codes grouped by business module in nested holder classes, a -100 sentinel in int
 * and long form, a range check for one channel band, and a helper that appends a from4 query
 * parameter to a tag string. Each nested holder pairs a private constructor with an INSTANCE
 * singleton, and its codes are compile-time ints that Java copies into calling classes. No mutable
 * state is shared, and the methods depend on no call order.
 */
package app.constants2;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ranges.IntRange;

/**
 * 业务模块数字码表
 */
public final class CodeTables {
    /**
     * The private constructor plus INSTANCE give one shared object, which is the receiver for the
     * instance methods selectSecond and selectSecondFromLong.
     */
    private CodeTables() {}

    public static final CodeTables INSTANCE = new CodeTables();

    /**
     * The same -100 appears in int and long widths so either kind of field can be assigned or
     * compared without a cast. It is negative, while every code in the nested tables is a positive
     * seven-digit number, so it cannot collide with one.
     */
    public static final int SENTINEL_CODE = -100;
    public static final long SENTINEL_CODE_LONG = -100L;

    /**
     * Ignores code and returns value unchanged; for example, selectSecond(1110010, 7) gives 7.
     */
    public final int selectSecond(int code, int value){ return value; }
    /**
     * Narrows with an int cast, which keeps only the low 32 bits: 100L passes as 100, but
     * 4294967297L (2^32 + 1) becomes 1, and SENTINEL_CODE_LONG becomes SENTINEL_CODE.
     */
    public final int selectSecondFromLong(int code, long value){
        return selectSecond(code, (int)value);
    }


    /**
     * CODE_n suffixes count position only. Values step by one up to CODE_15 = 1110024 and then
     * jump to 1110029, 1110110 and on, so a code cannot be derived from its index. All 26 share
     * the leading 111.
     */
    public static final class PageCodes {
        private PageCodes() {}
        public static final PageCodes INSTANCE = new PageCodes();
        public static final int CODE_1 = 1110010;
        public static final int CODE_2 = 1110011;
        public static final int CODE_3 = 1110012;
        public static final int CODE_4 = 1110013;
        public static final int CODE_5 = 1110014;
        public static final int CODE_6 = 1110015;
        public static final int CODE_7 = 1110016;
        public static final int CODE_8 = 1110017;
        public static final int CODE_9 = 1110018;
        public static final int CODE_10 = 1110019;
        public static final int CODE_11 = 1110020;
        public static final int CODE_12 = 1110021;
        public static final int CODE_13 = 1110022;
        public static final int CODE_14 = 1110023;
        public static final int CODE_15 = 1110024;
        public static final int CODE_16 = 1110029;
        public static final int CODE_17 = 1110110;
        public static final int CODE_18 = 1110210;
        public static final int CODE_19 = 1110211;
        public static final int CODE_20 = 1110212;
        public static final int CODE_21 = 1110213;
        public static final int CODE_22 = 1110310;
        public static final int CODE_23 = 1110410;
        public static final int CODE_24 = 1110510;
        public static final int CODE_25 = 1110610;
        public static final int CODE_26 = 1110710;
    }

    /**
     * The 15 values share the leading 131 and are not contiguous; for example, 1310017 is followed
     * by 1310210.
     */
    public static final class ModuleCodes {
        private ModuleCodes() {}
        public static final ModuleCodes INSTANCE = new ModuleCodes();
        public static final int CODE_1 = 1310010;
        public static final int CODE_2 = 1310011;
        public static final int CODE_3 = 1310012;
        public static final int CODE_4 = 1310013;
        public static final int CODE_5 = 1310014;
        public static final int CODE_6 = 1310015;
        public static final int CODE_7 = 1310016;
        public static final int CODE_8 = 1310017;
        public static final int CODE_9 = 1310210;
        public static final int CODE_10 = 1310211;
        public static final int CODE_11 = 1310310;
        public static final int CODE_12 = 1310410;
        public static final int CODE_13 = 1310510;
        public static final int CODE_14 = 1310610;
        public static final int CODE_15 = 1310611;
    }

    /**
     * Three codes, each 100 above the one before.
     */
    public static final class ServiceCodes {
        private ServiceCodes() {}
        public static final ServiceCodes INSTANCE = new ServiceCodes();
        public static final int CODE_1 = 1510010;
        public static final int CODE_2 = 1510110;
        public static final int CODE_3 = 1510210;
    }

    /**
     * Declares no codes, only the private constructor and the INSTANCE singleton.
     */
    public static final class ReservedCodes {
        private ReservedCodes() {}
        public static final ReservedCodes INSTANCE = new ReservedCodes();
    }

    /**
     * Five codes, with 1410410 absent between CODE_4 and CODE_5.
     */
    public static final class ToolCodes {
        private ToolCodes() {}
        public static final ToolCodes INSTANCE = new ToolCodes();
        public static final int CODE_1 = 1410010;
        public static final int CODE_2 = 1410110;
        public static final int CODE_3 = 1410210;
        public static final int CODE_4 = 1410310;
        public static final int CODE_5 = 1410510;
    }

    public static final class ChannelCodes {
        private ChannelCodes() {}
        public static final ChannelCodes INSTANCE = new ChannelCodes();
        public static final int CODE_1 = 1610010;
        public static final int CODE_2 = 1610110;
        public static final int CODE_3 = 1610210;
        public static final int CODE_4 = 1610310;
        public static final int CODE_5 = 1610410;
        public static final int CODE_6 = 1610510;
        public static final int CODE_7 = 1610610;
        public static final int CODE_8 = 1610710;
        public static final int CODE_9 = 1610810;
        /**
         * CODE_10 through CODE_13 are the only constants in this class that fall inside the
         * 1611010–1611099 band tested by isInCodeRange.
         */
        public static final int CODE_10 = 1611010;
        public static final int CODE_11 = 1611011;
        public static final int CODE_12 = 1611012;
        public static final int CODE_13 = 1611013;

        // 是否落在 1611010~1611099 区间内
        @JvmStatic
        public static boolean isInCodeRange(@Nullable Integer valueB) {
            // IntRange includes both ends, so 1611010 and 1611099 give true while 1611100 gives
            // false. A new range object is built on each call.
            IntRange range = (new IntRange(1611010, 1611099));
            // Null is tested first and short-circuits, so a null argument yields false without
            // reaching contains.
            return valueB != null && range.contains(valueB);
        }
    }

    public static final class SurveyCodes {
        private SurveyCodes() {}
        public static final SurveyCodes INSTANCE = new SurveyCodes();
        public static final int CODE_1 = 2210010;
        public static final int CODE_2 = 2210110;
        public static final int CODE_3 = 2210210;
    }

    /**
     * The first code ends in 11 rather than 10, so a table's lowest value cannot be assumed to end
     * in 10.
     */
    public static final class LiveCodes {
        private LiveCodes() {}
        public static final LiveCodes INSTANCE = new LiveCodes();
        public static final int CODE_1 = 1210011;
        public static final int CODE_2 = 1210110;
        public static final int CODE_3 = 1210410;
        public static final int CODE_4 = 1210510;
        public static final int CODE_5 = 1210511;
        public static final int CODE_6 = 1210512;
    }

    /**
     * Like ReservedCodes, declares no codes.
     */
    public static final class EmptyCodes {
        private EmptyCodes() {}
        public static final EmptyCodes INSTANCE = new EmptyCodes();
    }

    public static final class ShopCodes {
        private ShopCodes() {}
        public static final ShopCodes INSTANCE = new ShopCodes();
        public static final int CODE_1 = 1710010;
        public static final int CODE_2 = 1710011;
        public static final int CODE_3 = 1710012;
        public static final int CODE_4 = 1710110;
        public static final int CODE_5 = 1710111;
        public static final int CODE_6 = 1710210;
        public static final int CODE_7 = 1710310;
        public static final int CODE_8 = 1710410;
        public static final int CODE_9 = 1710510;
        public static final int CODE_10 = 1710511;
        public static final int CODE_11 = 1710512;
        public static final int CODE_12 = 1710610;
        public static final int CODE_13 = 1710710;
        public static final int CODE_14 = 1710910;
        public static final int CODE_15 = 1710911;
        public static final int CODE_16 = 1711010;
        public static final int CODE_17 = 1711110;
    }

    /**
     * The codes span three leading groups, 191, 192 and 193, so unlike PageCodes the first three
     * digits are not shared across the class.
     */
    public static final class ExamCodes {
        private ExamCodes() {}
        public static final ExamCodes INSTANCE = new ExamCodes();
        public static final int CODE_1 = 1910010;
        public static final int CODE_2 = 1910011;
        public static final int CODE_3 = 1910012;
        public static final int CODE_4 = 1910013;
        public static final int CODE_5 = 1910014;
        public static final int CODE_6 = 1910015;
        public static final int CODE_7 = 1910016;
        public static final int CODE_8 = 1920010;
        public static final int CODE_9 = 1920011;
        public static final int CODE_10 = 1920012;
        public static final int CODE_11 = 1920013;
        public static final int CODE_12 = 1920014;
        public static final int CODE_13 = 1930010;
        public static final int CODE_14 = 1930210;
        public static final int CODE_15 = 1930310;
    }

    /**
     * CODE_4 through CODE_17 run consecutively from 1810110 to 1810123.
     */
    public static final class CertCodes {
        private CertCodes() {}
        public static final CertCodes INSTANCE = new CertCodes();
        public static final int CODE_1 = 1810010;
        public static final int CODE_2 = 1810011;
        public static final int CODE_3 = 1810012;
        public static final int CODE_4 = 1810110;
        public static final int CODE_5 = 1810111;
        public static final int CODE_6 = 1810112;
        public static final int CODE_7 = 1810113;
        public static final int CODE_8 = 1810114;
        public static final int CODE_9 = 1810115;
        public static final int CODE_10 = 1810116;
        public static final int CODE_11 = 1810117;
        public static final int CODE_12 = 1810118;
        public static final int CODE_13 = 1810119;
        public static final int CODE_14 = 1810120;
        public static final int CODE_15 = 1810121;
        public static final int CODE_16 = 1810122;
        public static final int CODE_17 = 1810123;
        public static final int CODE_18 = 1810210;
        public static final int CODE_19 = 1810310;
        public static final int CODE_20 = 1810311;
        public static final int CODE_21 = 1810410;
    }

    public static final class VoteCodes {
        private VoteCodes() {}
        public static final VoteCodes INSTANCE = new VoteCodes();
        public static final int CODE_1 = 2010010;
        public static final int CODE_2 = 2010110;
        public static final int CODE_3 = 2010210;
    }

    // 追加 from4 参数；已含 from4= 时原样返回，空值返回空串
    @JvmStatic
    @NotNull
    public static String appendFromTag(@Nullable String tag, int code) {
        // Null and "" both fall to the empty-string branch. The "from4=" and "?" searches are
        // case-sensitive substring matches anywhere in the tag, so "x?afrom4=9" comes back
        // unchanged, while "FROM4=1" gets a from4 appended.
        if (tag != null && tag.length() != 0) {
            // When StringsKt.contains reports a match on "from4=", the tag is returned as is, so a second
            // from4 is never added. Otherwise from4 is appended after "&", or after "?" when the tag has
            // no query yet; for example, "https://a.example/s" with code 1110010 gives
            // "https://a.example/s?from4=1110010".
            return StringsKt.contains(tag, "from4=", false) ? tag
                    : tag + (StringsKt.contains(tag, "?", false) ? "&" : "?") + "from4=" + code;
        } else {
            // Returns "" rather than null, in line with @NotNull, so callers can concatenate the
            // result directly.
            return "";
        }
   }

}
