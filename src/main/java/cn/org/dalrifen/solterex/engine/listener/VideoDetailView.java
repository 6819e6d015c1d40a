package cn.org.dalrifen.solterex.engine.listener;

/**
 * The same contract as {@link cn.org.dalrifen.solterex.engine.view.VideoDetailView}.
 */
public interface VideoDetailView extends cn.org.dalrifen.solterex.engine.view.VideoDetailView {
}
