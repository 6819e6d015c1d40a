/*
 * Integer constants used as bit flags. A private constructor leaves INSTANCE as the only object.
 * Flags are combined with bitwise OR and tested with UIStateKt.hasFlag.
 */
package cn.org.dalrifen.solterex.network.kt;

import org.jetbrains.annotations.NotNull;

public final class UILiveDataState {
    public static final int HAS_DIALOG = 1;
    /**
     * Equals HAS_LAYOUT_LOADING (2) | HAS_LAYOUT_FAIL (4). hasFlag(x, 6) therefore needs both
     * bits: for x = 2, 2 & 6 = 2 ≠ 6, which gives false.
     */
    public static final int HAS_LAYOUT = 6;
    public static final int HAS_LAYOUT_FAIL = 4;
    public static final int HAS_LAYOUT_LOADING = 2;
    public static final int HAS_TOAST = 8;
    @NotNull
    public static final UILiveDataState INSTANCE = new UILiveDataState();
    /**
     * Zero sets no bits, and hasFlag(x, 0) is true for every x because x & 0 == 0.
     */
    public static final int NOTHING = 0;
    public static final int USER_LOGIN = 32;
    public static final int USER_LOGOUT = 16;

    private UILiveDataState() {
    }
}
