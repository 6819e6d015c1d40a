/*
 * Immutable value holder for one typeId. Equality, hashing and text form all come from that single
 * field, and the component and copy accessors read it or rebuild a new body from it.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddTopicPvBody implements RequestBodyMarker {


    private final long typeId;

    public final long component1() {
        return this.typeId;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    @NotNull
    public final AddTopicPvBody copy(long typeId) {
        return new AddTopicPvBody(typeId);
    }

    /**
     * When bit 1 of mask is set, body's own typeId replaces the one passed in, and marker is not
     * read. Example: mask 1 on a body holding typeId 7 copies 7, whatever typeId was passed.
     */
    public static AddTopicPvBody copy$default(AddTopicPvBody body, long typeId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            typeId = body.typeId;
        }

        return body.copy(typeId);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddTopicPvBody)) {
            return false;
        }
        AddTopicPvBody addTopicPvBody = (AddTopicPvBody) o;
        return this.typeId == addTopicPvBody.typeId;
    }

    @Override
    public int hashCode() {
        // Equal typeIds give equal hashes, which keeps this consistent with equals.
        return Long.hashCode(this.typeId);
    }

    @NotNull
    @Override
    public String toString() {
        return "AddTopicPvBody(typeId=" + this.typeId + ")";
    }

    public AddTopicPvBody(long typeId) {
        this.typeId = typeId;
    }
}
