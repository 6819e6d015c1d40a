/*
 * Mutable holder for one nullable word string, which stays null until setWord is called.
 */
package app.content;

import org.jetbrains.annotations.Nullable;

public final class WordItem {
    @Nullable
    private String word;

    @Nullable
    public final String getWord() {
        return word;
    }

    public final void setWord(@Nullable String word) {
        this.word = word;
    }
}
