package cn.org.dalrifen.solterex.article.detail;

/**
 * 文章模块空占位类。
 */
public final class ArticlePlaceholder {
}
