/*
 * Captures Build.MODEL and Build.BRAND once, at construction, and exposes them read-only.
 */
package cn.org.dalrifen.solterex.network.base;

import android.os.Build;

public class DeviceParam {
    private final String model = android.os.Build.MODEL;
    private final String brand = Build.BRAND;

    public final String getBrand() {
        return brand;
    }

    public final String getModel() {
        return model;
    }
}
