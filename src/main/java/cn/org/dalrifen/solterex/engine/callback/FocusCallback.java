package cn.org.dalrifen.solterex.engine.callback;

/**
 * The same contract as {@link cn.org.dalrifen.solterex.engine.view.FocusCallback}.
 */
public interface FocusCallback extends cn.org.dalrifen.solterex.engine.view.FocusCallback {
}
