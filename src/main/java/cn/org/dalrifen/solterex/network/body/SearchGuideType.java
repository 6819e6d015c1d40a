/*
 * Constant holder for guide search type codes, running from ALL at -1 through TRANSLATE at 3. The
 * private constructor leaves INSTANCE as the single object.
 */
package cn.org.dalrifen.solterex.network.body;

import org.jetbrains.annotations.NotNull;

public final class SearchGuideType {
    private SearchGuideType() {
    }

    @NotNull
    public static final SearchGuideType INSTANCE = new SearchGuideType();
    /**
     * 全部
     */
    public static final int ALL = -1;
    /**
     * 指南 0
     */
    public static final int GUIDE = 0;

    /**
     * 普通 1
     */
    public static final int COMMON = 1;

    /**
     * 解读 2
     */
    public static final int DECODE = 2;

    /**
     * 翻译 3
     */
    public static final int TRANSLATE = 3;

}
