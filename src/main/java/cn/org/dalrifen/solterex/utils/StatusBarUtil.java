/*
 * Colours the status bar, reports its height, and reads the device identifiers sent with the app
 * info. The colour methods work on an Activity's Window, the height comes from the system
 * dimension resource, and the MAC address and IMEI use the application context from AppEngine.
 * Each identifier getter returns an empty string instead of throwing when its source is missing.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import cn.org.dalrifen.compliancelib.delegate.IMEIDelegate;
import cn.org.dalrifen.compliancelib.delegate.MacDelegate;
import cn.org.dalrifen.solterex.engine.AppEngine;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Status bar colour and height, and the device facts sent with the app info (MAC address, IMEI,
 * platform version). The device identifiers are read through the compliance delegates
 * (cn.org.dalrifen.compliancelib.delegate), which stand in for the system calls.
 */
public class StatusBarUtil {

    /** MAC address type: the one the Wi-Fi connection info reports. */
    public static final int MAC_TYPE_WIFI_INFO = 1;

    public static void setStatusBarColor(@ColorInt int color, Activity activity) {
        Window window = activity.getWindow();
        // A translucent status flag would keep the bar from taking the colour, and
        // setStatusBarColor takes effect only when the window draws system bar backgrounds, so
        // both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Same as setStatusBarColor. */
    public static void setColor(@ColorInt int color, Activity activity) {
        setStatusBarColor(color, activity);
    }

    /** The system's status bar height in pixels, or 0 when the system does not define one. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no dimension of that name exists, which is why only a
        // positive id is used.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * MAC_TYPE_WIFI_INFO reads the Wi-Fi connection info; any other type reads the hardware
     * address of the wlan0 interface, as colon-separated hex. Empty when there is none.
     */
    public static String getMacAddress(int type) {
        Context context = AppEngine.getInstance().getApplicationContext();
        if (type == MAC_TYPE_WIFI_INFO) {
            // The application context is used to obtain the Wi-Fi service, so no Activity context
            // is tied to it.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
                return "";
            }
            String mac = MacDelegate.getMacAddress(wifiManager.getConnectionInfo());
            return mac == null ? "" : mac;
        }
        try {
            // Only the interface named wlan0 is read; a device without it gives "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            if (wlan == null) {
                return "";
            }
            byte[] address = MacDelegate.getHardwareAddress(wlan);
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // With %02X, a negative byte prints as its unsigned value, so byte -1 gives "FF"
                // and byte 10 gives "0A". Six bytes give 17 characters, such as "0A:FF:…".
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /** The IMEI, or an empty string when the device has no telephony service. */
    public static String getImei() {
        Context context = AppEngine.getInstance().getApplicationContext();
        // Devices without telephony return null here and get "".
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        return IMEIDelegate.getImei(telephonyManager);
    }

    /** The Android release, e.g. "14". */
    public static String getPlatformVersion() {
        // The release string as the system reports it, not the API level number.
        return Build.VERSION.RELEASE;
    }
}
