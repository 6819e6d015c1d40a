/*
 * Wraps one nullable string, fixed at construction and readable both as a public final field and
 * through a getter.
 */
package app.color;

import org.jetbrains.annotations.Nullable;

public class TextHolder {
    @Nullable
    public final String value;

    public TextHolder(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }
}
