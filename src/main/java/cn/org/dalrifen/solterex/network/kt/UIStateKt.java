/*
 * Bit helpers: hasFlag requires every bit of flag to be set, and getRequestFlag then returns flag,
 * otherwise 0.
 */
package cn.org.dalrifen.solterex.network.kt;

public final class UIStateKt {
    public static final int getRequestFlag(int flags, int flag) {
        // For example, getRequestFlag(3, 2) returns 2, while getRequestFlag(1, 2) returns 0.
        return !hasFlag(flags, flag) ? 0 : flag;
    }

    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
