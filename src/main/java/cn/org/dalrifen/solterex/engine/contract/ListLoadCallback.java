package cn.org.dalrifen.solterex.engine.contract;

/**
 * The same contract as {@link cn.org.dalrifen.solterex.engine.view.ListLoadCallback}.
 */
public interface ListLoadCallback extends cn.org.dalrifen.solterex.engine.view.ListLoadCallback {
}
