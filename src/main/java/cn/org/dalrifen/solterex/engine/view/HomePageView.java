package cn.org.dalrifen.solterex.engine.view;

/**
 * The same contract as {@link cn.org.dalrifen.solterex.engine.listener.HomePageView}.
 */
public interface HomePageView extends cn.org.dalrifen.solterex.engine.listener.HomePageView {
}
