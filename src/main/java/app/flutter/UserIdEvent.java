/*
 * Immutable event carrying one nullable string, exposed both as a public field and through
 * getText.
 */
package app.flutter;

import org.jetbrains.annotations.Nullable;

public final class UserIdEvent {

    @Nullable
    public final String text;

    public UserIdEvent(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }
}
