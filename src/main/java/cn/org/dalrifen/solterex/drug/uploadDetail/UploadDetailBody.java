/*
 * Request body, marked by RequestBodyMarker, that carries one nullable Long id; the id is fixed at
 * construction and read through getId().
 */
package cn.org.dalrifen.solterex.drug.uploadDetail;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UploadDetailBody implements RequestBodyMarker {

    @Nullable
    private final Long id;

    public UploadDetailBody(@Nullable Long id) {
        this.id = id;
    }

    @Nullable
    public final Long getId() {
        return id;
    }
}
