/*
 * Carries a numeric type id and an attention flag, with equality and hashing based on the id
 * alone.
 */
package cn.org.dalrifen.solterex.net.event;

import org.jetbrains.annotations.Nullable;

public final class AttentionStudioEvent {
    private long typeId;

    private boolean attention;

    public AttentionStudioEvent(long typeId, boolean attention) {
        this.typeId = typeId;
        this.attention = attention;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof AttentionStudioEvent) {
            return ((AttentionStudioEvent) other).typeId == this.typeId;
        } else {
            return super.equals(other);
        }
    }

    public final long getTypeId() {
        return this.typeId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.typeId);
    }

    public final boolean isAttention() {
        return this.attention;
    }

    public final void setAttention(boolean attention) {
        this.attention = attention;
    }

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
