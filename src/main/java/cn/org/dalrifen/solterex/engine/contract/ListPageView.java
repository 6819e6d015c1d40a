package cn.org.dalrifen.solterex.engine.contract;

/**
 * The same page contract as {@link cn.org.dalrifen.solterex.engine.view.ListPageView}.
 */
public interface ListPageView extends cn.org.dalrifen.solterex.engine.view.ListPageView {
}
