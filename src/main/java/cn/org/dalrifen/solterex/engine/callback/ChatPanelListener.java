package cn.org.dalrifen.solterex.engine.callback;

import cn.org.dalrifen.solterex.engine.listener.ExpandOrCollapseListener;

/**
 * The host of a studio chat's pages and their expandable panel.
 */
public interface ChatPanelListener extends HostCallback, ExpandOrCollapseListener {
}
