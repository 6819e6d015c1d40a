/*
 * Holds eight page-name strings as compile-time constants, which Java inlines into callers, so a
 * changed value needs those callers recompiled; the private constructor leaves INSTANCE as the
 * only object.
 */
package app.constants2;

/**
 * 页面名称常量
 */
public final class ArticlePages {
    private ArticlePages() {}

    public static final ArticlePages INSTANCE = new ArticlePages();
    
    public static final String ARTICLE_DETAIL_PAGE = "文章详情页"; // 文章详情页
    public static final String COLUMN_LIST_PAGE = "专栏列表页"; // 专栏列表页
    public static final String COLUMN_DETAIL_PAGE = "专栏详情页"; // 专栏详情页
    public static final String COURSE_HOME_PAGE = "课程主页"; // 课程主页
    public static final String COURSE_DETAIL_PAGE = "课程详情页"; // 课程详情页
    public static final String TOPIC_HOME_PAGE = "话题主页"; // 话题主页
    public static final String TOPIC_DETAIL_PAGE = "话题详情页"; // 话题详情页
    public static final String CHANNEL_LIST_PAGE = "频道列表页"; // 频道列表页
}
