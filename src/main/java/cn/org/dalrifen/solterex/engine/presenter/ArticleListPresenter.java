package cn.org.dalrifen.solterex.engine.presenter;

/**
 * The presenter of a channel's article list.
 */
public interface ArticleListPresenter extends ListPresenter {
}
