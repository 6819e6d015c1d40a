package cn.org.dalrifen.solterex.net.event;

/**
 * Asks the visible list page to scroll to the top and reload.
 */
public class RefreshRequestEvent {
}
