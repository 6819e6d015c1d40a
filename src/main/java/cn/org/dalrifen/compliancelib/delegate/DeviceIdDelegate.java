/*
 * Supplies a getDeviceId that ignores the TelephonyManager passed in and always returns an empty
 * string, without logging.
 */
package cn.org.dalrifen.compliancelib.delegate;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

import cn.org.dalrifen.compliancelib.annotation.AsmMethodReplace;

public class DeviceIdDelegate extends BaseDelegate {

	@SuppressLint("HardwareIds")
	@AsmMethodReplace(oriAccess = 182, oriClass = TelephonyManager.class)
	public static String getDeviceId(TelephonyManager tm) {
		return "";
	}
}
