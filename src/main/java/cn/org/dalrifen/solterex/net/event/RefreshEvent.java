package cn.org.dalrifen.solterex.net.event;

/**
 * Asks pages that need it to refresh their data.
 */
public class RefreshEvent {
}
