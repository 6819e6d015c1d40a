package cn.org.dalrifen.solterex.engine.view;

/**
 * The same contract as {@link cn.org.dalrifen.solterex.engine.listener.ShareView}.
 */
public interface ShareView extends cn.org.dalrifen.solterex.engine.listener.ShareView {
}
