/*
 * Extends ListBodyV2 with an author uid and a type that can both change after construction, plus a
 * start offset fixed when the object is built.
 */
package cn.org.dalrifen.solterex.network.body;

import org.jetbrains.annotations.Nullable;

public final class FanAttentionBody extends ListBodyV2 {
    private @Nullable String authorUid;
    private int type;
    private final int start;

    public FanAttentionBody(@Nullable String authorUid, int type, int start) {
        // The same start value goes to the ListBodyV2 constructor and is also kept in this class's
        // own field, which getStart returns.
        super(start);
        this.authorUid = authorUid;
        this.type = type;
        this.start = start;
    }

    public @Nullable String getAuthorUid() {
        return authorUid;
    }

    public int getStart() {
        return start;
    }

    public int getType() {
        return type;
    }

    public void setAuthorUid(@Nullable String authorUid) {
        this.authorUid = authorUid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
