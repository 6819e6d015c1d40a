/*
 * Paged request body with an optional type id: the page number goes to PagedRequest, and typeId is
 * fixed at construction and may be null.
 */
package cn.org.dalrifen.solterex.drug.latestNews;

import androidx.annotation.Keep;

import app.network.body.PagedRequest;

import org.jetbrains.annotations.Nullable;

@Keep
public final class DrugLatestNewsBody extends PagedRequest {

    @Nullable
    private final Long typeId;

    public DrugLatestNewsBody(@Nullable Long typeId, int page) {
        super(page);
        this.typeId = typeId;
    }

    @Nullable
    public final Long getTypeId() {
        return this.typeId;
    }
}
