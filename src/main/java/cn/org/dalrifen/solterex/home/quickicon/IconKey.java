/*
 * Holds the string constant "icon" in KEY for use as a key.
 */
package cn.org.dalrifen.solterex.home.quickicon;

import org.jetbrains.annotations.NotNull;

public final class IconKey {
    @NotNull
    public static final String KEY = "icon";
}
