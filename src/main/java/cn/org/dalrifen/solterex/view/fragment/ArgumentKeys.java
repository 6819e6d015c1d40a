/*
 * Holds one argument key, equal in value to BundleKeys.FIRST_KEY.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class ArgumentKeys {
    @NotNull
    public static final String FIRST_KEY = "K1";
}
