/*
 * Keeps one process-wide title string, set from resource my_gold_bean when the class loads and
 * replaced through setMyYibiTitle.
 */
package cn.org.dalrifen.solterex.engine.init;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.StringUtil;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class RedisUtil {

    @NotNull
    public static final RedisUtil INSTANCE = new RedisUtil();
    private static String myYibiTitle = StringUtil.getString(R.string.my_gold_bean);

    private RedisUtil() {
    }

    public static final String getMyYibiTitle() {
        return myYibiTitle;
    }

    public static final void setMyYibiTitle(String myYibiTitle) {
        RedisUtil.myYibiTitle = myYibiTitle;
    }

    /**
     * Empty; it neither reads nor writes the title, so calling it has no effect.
     */
    @JvmStatic
    public static void getMyYibiTitle$annotations() {
    }
}
