/*
 * Search results split into three SearchResultBean lists: topics, articles and curriculums.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class GlobalSearchResult {
    public List<SearchResultBean> topics;
    public List<SearchResultBean> articles;
    public List<SearchResultBean> curriculums;
}
