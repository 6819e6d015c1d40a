/*
 * Paged request body: the page index is handed to the PagedRequest constructor, while the nullable
 * author uid is held here and exposed through its getter.
 */
package cn.org.dalrifen.solterex.network.body;

import androidx.annotation.Keep;

import app.network.body.PagedRequest;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UserCenterListBody extends PagedRequest {
    @Nullable
    private final Long authorUid;

    public UserCenterListBody(@Nullable Long authorUid, int pageIndex) {
        super(pageIndex);
        this.authorUid = authorUid;
    }

    @Nullable
    public final Long getAuthorUid() {
        return authorUid;
    }
}
