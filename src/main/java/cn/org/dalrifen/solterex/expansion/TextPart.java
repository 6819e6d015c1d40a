/*
 * Holds one nullable string, fixed by the constructor and returned unchanged by the final getter.
 */
package cn.org.dalrifen.solterex.expansion;

import org.jetbrains.annotations.Nullable;

public class TextPart {
    @Nullable
    private final String text;

    public TextPart(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public final String getText() {
        return text;
    }
}
