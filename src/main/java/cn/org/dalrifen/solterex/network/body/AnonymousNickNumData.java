/*
 * Immutable holder for one optional text value; the constructor stores it and getText returns it
 * unchanged, null included.
 */
package cn.org.dalrifen.solterex.network.body;

import org.jetbrains.annotations.Nullable;

public final class AnonymousNickNumData {

    private final @Nullable String text;

    public AnonymousNickNumData(@Nullable String text) {
        this.text = text;
    }

    public @Nullable String  getText() {
        return text;
    }
}
