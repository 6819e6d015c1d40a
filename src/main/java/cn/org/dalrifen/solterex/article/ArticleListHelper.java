/*
 * Maps numeric article codes to display meanings: a label attribute to a string resource id, and a
 * course type to a yes/no check. Both methods are stateless and are reached through the shared
 * INSTANCE.
 */
package cn.org.dalrifen.solterex.article;

import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.R;

import org.jetbrains.annotations.NotNull;

public final class ArticleListHelper {

    private static final int TYPE_TOP = 1;
    private static final int TYPE_PROMOTION = 2;
    public static final int LABEL_NULL = -1;

    private ArticleListHelper() {}

    @NotNull
    public static final ArticleListHelper INSTANCE = new ArticleListHelper();
    /**
     * Returns R.string.top for 1 and R.string.promotion for 2. Any other value, e.g. 0, yields
     * LABEL_NULL (-1), so callers must check for -1 before using the result as a resource id.
     */
    @StringRes
    public final int getTagStr(int labelAttr) {
        switch (labelAttr) {
            case TYPE_TOP:
                return R.string.top;
            case TYPE_PROMOTION:
                return R.string.promotion;
            default:
                return LABEL_NULL;
        }
    }

    /**
     * True only for course types 2, 7 and 13; every other value, including negatives, gives false.
     */
    public final boolean isCourse(int courseType) {
        switch (courseType) {
            case 2:
            case 7:
            case 13:
                return true;
            default:
                return false;
        }
    }
}
