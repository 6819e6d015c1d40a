/*
 * Immutable request body carrying a nullable author uid and a boolean focus flag; @Keep stops code
 * shrinking from stripping the class and its accessors.
 */
package cn.org.dalrifen.solterex.network.body;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UgcFocusBody implements RequestBodyMarker {
    @Nullable
    private final Long authorUid;
    private final boolean isFocus;

    public UgcFocusBody(@Nullable Long authorUid, boolean isFocus) {
        this.authorUid = authorUid;
        this.isFocus = isFocus;
    }

    @Nullable
    public final Long getAuthorUid() {
        return authorUid;
    }

    public final boolean isFocus() {
        return isFocus;
    }
}
