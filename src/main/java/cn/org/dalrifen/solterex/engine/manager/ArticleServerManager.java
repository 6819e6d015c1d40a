/*
 * Declares a tag-list request by category and type, with a caller-given tag.
 */
package cn.org.dalrifen.solterex.engine.manager;

public interface ArticleServerManager {

    /**
     * 根据类型获取tag列表
     */
    void getTagList(long catId, String tag, int type);
}
