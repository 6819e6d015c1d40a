/*
 * Holds a single private long constant and declares no methods.
 */
package app.model;

public final class NewIconConfig {

    private static final long SMALL_PLAY_NEW_ICON_LAST_TIME_STAMP = 1740067200000L;

}
