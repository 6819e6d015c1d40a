/*
 * Click-type codes for statistics, one per tracked click source.
 */
package cn.org.dalrifen.solterex.engine.constant;

/**
 * 统计相关常量定义
 */
public class StaticsConstants {


    /**
     * Codes run from 11 to 17 without repeats; keep any new code unique within this block.
     */
    public static final int TYPE_CLICK_ULR_FROM_BANNER = 11;        //Banner
    public static final int TYPE_CLICK_URL_FROM_ARTICLE_LIST = 12;  //相关推荐 或 文章详情  有下级文章链接
    public static final int TYPE_CLICK_VIDEO_SORT = 13;        //VideoFragment分类统计
    public static final int TYPE_CLICK_SEARCH = 14;        //搜索入口
    public static final int TYPE_CLICK_COMMUNION = 15;        //点击了圈聊按钮

    public static final int TYPE_CLICK_STUDIO_PAGE_MORE = 16;
    public static final int TYPE_CLICK_URL_FROM_ALTER = 17;  //弹窗 有下级链接


}
