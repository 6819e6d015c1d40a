/*
 * Immutable holder of one skinVersion number. Equality, hashing and text form all derive from that
 * field, and component and copy accessors are provided.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LaunchBody {


    private final int skinVersion;

    public final int component1() {
        return this.skinVersion;
    }

    public final int getSkinVersion() {
        return this.skinVersion;
    }

    @NotNull
    public final LaunchBody copy(int skinVersion) {
        return new LaunchBody(skinVersion);
    }

    /**
     * When bit 1 of mask is set, body's skinVersion replaces the passed one. For example, mask 1
     * on a body with version 4 copies 4.
     */
    public static LaunchBody copy$default(LaunchBody body, int skinVersion, int mask, Object marker) {
        if ((mask & 1) != 0) {
            skinVersion = body.skinVersion;
        }

        return body.copy(skinVersion);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LaunchBody)) {
            return false;
        }
        LaunchBody launchBody = (LaunchBody) o;
        return this.skinVersion == launchBody.skinVersion;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so version 4 hashes to 4.
        return Integer.hashCode(this.skinVersion);
    }

    @NotNull
    @Override
    public String toString() {
        return "LaunchBody(skinVersion=" + this.skinVersion + ")";
    }

    public LaunchBody(int skinVersion) {
        this.skinVersion = skinVersion;
    }
}
