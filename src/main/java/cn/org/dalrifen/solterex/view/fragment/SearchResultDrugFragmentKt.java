/*
 * Groups three fixed key strings as private static constants, so only code inside this class can
 * refer to them.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class SearchResultDrugFragmentKt {
    @NotNull
    private static final String keyFirst = "K1";
    @NotNull
    private static final String keySecond = "K2";
    @NotNull
    private static final String keyThird = "K3";
}
