/*
 * Holds one nullable word, null until set; it is the element type of RelatedWordBean's list.
 */
package cn.org.dalrifen.solterex.network.response;

import org.jetbrains.annotations.Nullable;

public final class RelatedWordListBean {
    @Nullable
    private String word;

    @Nullable
    public final String getWord() {
        return this.word;
    }

    public final void setWord(@Nullable String word) {
        this.word = word;
    }
}
