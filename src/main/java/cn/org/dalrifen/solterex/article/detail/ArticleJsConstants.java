/*
 * Constants shared with the article web page: the bridge object name that JS uses, the
 * page-finished callback path, an action name and a jump query parameter, plus integer level
 * codes. TYPE_PRIMARY and DEFAULT_LEVEL both equal 1, so a default-level article takes the primary
 * style.
 */
package cn.org.dalrifen.solterex.article.detail;

import org.jetbrains.annotations.NotNull;

public final class ArticleJsConstants {

    /**
     * JS 中用于向原生侧通信的 bridge 对象名。
     */
    @NotNull
    public static final String BRIDGE_OBJECT_NAME = "ysz_v";

    /**
     * JS 页面完成加载后的回调入口。
     */
    @NotNull
    public static final String PAGE_FINISHED_CALLBACK = "base.onPageFinishedCallBack";

    /**
     * 刷新主题标签焦点的动作名。
     */
    @NotNull
    public static final String UPDATE_THEME_FOCUS_ACTION = "updateThemeFocus";

    /**
     * 允许跳转的查询参数。
     */
    @NotNull
    public static final String JUMP_FLAG_PARAM = "canJumpFlag=1";

    /**
     * 文章主标题样式。
     */
    public static final int TYPE_PRIMARY = 1;

    /**
     * 文章二级层级样式。
     */

    public static final int TYPE_SECONDARY = 2;

    /**
     * 文章层级默认值。
     */
    public static final int DEFAULT_LEVEL = 1;
}
