/*
 * Holds a single private string constant and no methods.
 */
package cn.org.dalrifen.solterex.view;

import org.jetbrains.annotations.NotNull;

public final class OnlyFragmentActivityKt {
    @NotNull
    private static final String activityKey = "fk";
}
