/*
 * Constant holder for sort keys, which are strings rather than numeric codes. The private
 * constructor leaves INSTANCE as the only object.
 */
package cn.org.dalrifen.solterex.network.body;

import org.jetbrains.annotations.NotNull;

public final class SearchSrot {
    private SearchSrot() {
    }

    /**
     * Created once when the class loads. The constants are static, so code can read them without
     * going through INSTANCE.
     */
    @NotNull
    public static final SearchSrot INSTANCE = new SearchSrot();

    /**
     * 默认
     */
    public static final @NotNull
    String DEFAULT = "default";

    /**
     * 发表
     */
    public static final @NotNull
    String ARTICLE_PUBLISH = "publish";

    /**
     * 收藏
     */
    public static final @NotNull
    String ARTICLE_COLLECT = "favorite";

    /**
     * 浏览
     */
    public static final @NotNull
    String ARTICLE_VIEW = "visit";

    /**
     * create
     */
    public static final @NotNull
    String GUIDE_CREATE = "create";
}
