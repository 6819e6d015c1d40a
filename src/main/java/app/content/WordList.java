/*
 * Mutable holder for a nullable list of WordItem; the setter stores the given list reference and
 * the getter returns it.
 */
package app.content;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class WordList {
    @Nullable
    private List<WordItem> list;

    @Nullable
    public final List<WordItem> getList() {
        return list;
    }

    public final void setList(@Nullable List<WordItem> list) {
        this.list = list;
    }
}
