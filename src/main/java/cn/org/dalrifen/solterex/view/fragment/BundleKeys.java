/*
 * Short Bundle keys; FIRST_KEY has the same value as ArgumentKeys.FIRST_KEY, so both address one
 * entry.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class BundleKeys {
    @NotNull
    public static final String FIRST_KEY = "K1";
    @NotNull
    public static final String SECOND_KEY = "K2";
    @NotNull
    public static final String THIRD_KEY = "K3";
}
