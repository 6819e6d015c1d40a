/*
 * Request body, marked by RequestBodyMarker, that carries one optional id; the id is fixed at
 * construction and may be null.
 */
package cn.org.dalrifen.solterex.drug.upload;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UploadDrugInstructionBody implements RequestBodyMarker {

    @Nullable
    private final Long id;

    public UploadDrugInstructionBody(@Nullable Long id) {
        this.id = id;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }
}
