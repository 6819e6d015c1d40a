/*
 * Holds one shared instance in a static field and declares nothing else.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceB {
    @NotNull
    public static final SharedInstanceB INSTANCE = new SharedInstanceB();
}
