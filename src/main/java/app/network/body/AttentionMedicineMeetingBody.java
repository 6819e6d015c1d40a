/*
 * Immutable request body that pairs an item ID with a subscribe flag, with value equality,
 * hashing, a string form and copy helpers. copyWithDefaults builds its result through copy, and
 * neither path changes the source.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AttentionMedicineMeetingBody implements RequestBodyMarker {

    /**
     * 列表中单个项目的ID
     */
    private final long typeId;

    /**
     * 是否预定
     */
    private final boolean isSubscribe;

    public AttentionMedicineMeetingBody(long typeId, boolean isSubscribe) {
        this.typeId = typeId;
        this.isSubscribe = isSubscribe;
    }

    // Each set bit in mask keeps the matching field of source instead of the argument.
    public static AttentionMedicineMeetingBody copyWithDefaults(AttentionMedicineMeetingBody source, long typeId, boolean isSubscribe, int mask, Object ignored) {
        // Example: mask 2 with typeId 9 and isSubscribe false gives a copy with typeId 9 and the
        // source's flag. A null source throws NullPointerException, because copy is called on it.
        return source.copy((mask & 1) != 0 ? source.typeId : typeId, (mask & 2) != 0 ? source.isSubscribe : isSubscribe);
    }

    /**
     * component1 returns typeId and component2 returns isSubscribe, in constructor order.
     */
    public final long component1() {
        return typeId;
    }

    public final boolean component2() {
        return isSubscribe;
    }

    @NotNull
    public final AttentionMedicineMeetingBody copy(long typeId, boolean isSubscribe) {
        return new AttentionMedicineMeetingBody(typeId, isSubscribe);
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final boolean isSubscribe() {
        return this.isSubscribe;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AttentionMedicineMeetingBody)) {
            return false;
        }
        AttentionMedicineMeetingBody other = (AttentionMedicineMeetingBody) o;
        if (typeId != other.typeId) {
            return false;
        }
        return isSubscribe == other.isSubscribe;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode returns 1231 for true and 1237 for false, so typeId 5 with isSubscribe
        // true hashes to 5*31+1231 = 1386.
        return Long.hashCode(typeId) * 31 + Boolean.hashCode(isSubscribe);
    }

    @Override
    @NotNull
    public String toString() {
        return "AttentionMedicineMeetingBody(typeId=" + typeId + ", isSubscribe=" + isSubscribe + ")";
    }

}
