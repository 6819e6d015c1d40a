/*
 * Holds one shared instance whose isVivo check compares the device brand to vivo, ignoring letter
 * case.
 */
package cn.org.dalrifen.solterex.utils;

import android.os.Build;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DeviceUtil {

    @NotNull
    public static final DeviceUtil INSTANCE = new DeviceUtil();

    private DeviceUtil() {
    }

    public final boolean isVivo() {
        return StringsKt.equals("vivo", Build.BRAND, true);
    }
}
