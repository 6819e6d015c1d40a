/*
 * Supplies display text; the default getText delegates to a static helper that returns an empty
 * string, so implementers that do not override it yield empty text.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

public interface TextProvider {
    @NotNull
    default String getText() {
        return TextProviderDefaults.getText(this);
    }


    final class TextProviderDefaults {
        @NotNull
        public static String getText(@NotNull TextProvider textProvider) {
            return "";
        }
    }
}
