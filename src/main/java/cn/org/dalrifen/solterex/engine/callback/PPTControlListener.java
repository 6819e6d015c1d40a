package cn.org.dalrifen.solterex.engine.callback;

/**
 * The same contract as {@link cn.org.dalrifen.solterex.engine.listener.PPTControlListener}.
 */
public interface PPTControlListener extends cn.org.dalrifen.solterex.engine.listener.PPTControlListener {
}
