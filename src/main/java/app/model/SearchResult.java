/*
 * Three lists of ArticleInfo, one each for articles, topics and curriculums.
 */
package app.model;

import java.util.List;

public class SearchResult {
    public List<ArticleInfo> articles;
    public List<ArticleInfo> topics;
    public List<ArticleInfo> curriculums;
}
