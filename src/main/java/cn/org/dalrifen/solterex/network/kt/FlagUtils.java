/*
 * Bit-flag helpers: hasFlag needs every bit of flag set; maskIfSet returns flag or 0.
 */
package cn.org.dalrifen.solterex.network.kt;

public final class FlagUtils {
    public static final int maskIfSet(int value, int flag) {
        return hasFlag(value, flag) ? flag : 0;
    }

    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }
}
