/*
 * Holds string action codes as compile-time constants. The private constructor means the static
 * initializer creates the only instance, exposed as INSTANCE.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;

public final class ArticleActionConstants {
    @NotNull
    public static final ArticleActionConstants INSTANCE;


    /**
     * Each value differs from its field name, for example ARTICLE_VIEW holds "visit", so match
     * codes by value rather than by name.
     */
    @NotNull
    public static final String DEFAULT = "default";
    @NotNull
    public static final String ARTICLE_VIEW = "visit";
    @NotNull
    public static final String ARTICLE_PUBLISH = "publish";
    @NotNull
    public static final String ARTICLE_COLLECT = "favorite";
    @NotNull
    public static final String GUIDE_CREATE = "create";

    private ArticleActionConstants() {
    }

    static {
        ArticleActionConstants instance = new ArticleActionConstants();
        INSTANCE = instance;
    }
}
