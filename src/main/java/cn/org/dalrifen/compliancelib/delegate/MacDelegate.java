/*
 * Stands in for the two MAC address lookups, on WifiInfo and on NetworkInterface. Each logs under
 * the same name, getMacAddress, and returns an empty result.
 */
package cn.org.dalrifen.compliancelib.delegate;

import android.annotation.SuppressLint;
import android.net.wifi.WifiInfo;

import cn.org.dalrifen.compliancelib.annotation.AsmMethodReplace;

import java.net.NetworkInterface;

public class MacDelegate extends BaseDelegate {
	private static String macMethodName = "getMacAddress";

	@AsmMethodReplace(oriAccess = 182, oriClass = WifiInfo.class)
	@SuppressLint("HardwareIds")
	public static String getMacAddress(WifiInfo wifiInfo) {
		logMethodCall(macMethodName);
		return "";
	}


	@AsmMethodReplace(oriAccess = 182, oriClass = NetworkInterface.class)
	@SuppressLint("HardwareIds")
	public static byte[] getHardwareAddress(NetworkInterface networkInterface) {
		logMethodCall(macMethodName);
		// A zero-length array rather than null, so callers reading its length get 0.
		return new byte[0];
	}
}
