/*
 * Holds one shared instance in a static field and declares nothing else.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceA {
    @NotNull
    public static final SharedInstanceA INSTANCE = new SharedInstanceA();
}
