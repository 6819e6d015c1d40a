/*
 * Holds one instance of itself, created in the static initializer when the class loads.
 */
package cn.org.dalrifen.solterex.view.activity;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceHolder {

    @NotNull public static final SharedInstanceHolder INSTANCE;

    static {
        INSTANCE = new SharedInstanceHolder();
    }
}
