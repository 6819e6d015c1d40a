package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.view.ListPageView;

/**
 * A channel's article list page.
 */
public interface ArticleListView extends ListPageView {
}
