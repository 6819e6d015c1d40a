package cn.org.dalrifen.solterex.engine.listener;

/**
 * The host of a panel that the user expands or collapses.
 */
public interface ExpandOrCollapseListener {
    void onExpandOrCollapse(boolean expand);
}
