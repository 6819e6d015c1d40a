/*
 * Request body, tagged with RequestBodyMarker, that holds one nullable QR code id; the id is set
 * at construction and can be changed later through the setter.
 */
package cn.org.dalrifen.solterex.qrcode.confirm;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

public final class ConfirmLoginBody implements RequestBodyMarker {
    @Nullable
    private String qrCodeId;

    public ConfirmLoginBody(@Nullable String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public final @Nullable String getQrCodeId() {
        return qrCodeId;
    }

    public final void setQrCodeId(@Nullable String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }
}
