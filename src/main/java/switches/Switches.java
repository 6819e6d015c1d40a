/*
 * Two int constants for a switch: 0 means off and 1 means on.
 */
package switches;

public final class Switches {
    public static final int SWITCH_OFF = 0;

    public static final int SWITCH_ON = 1;
}
