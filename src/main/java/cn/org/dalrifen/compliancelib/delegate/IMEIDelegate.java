/*
 * Supplies a getImei that logs the call with its stack and returns the fixed string "00:00:00:00"
 * instead of reading the TelephonyManager.
 */
package cn.org.dalrifen.compliancelib.delegate;

import android.telephony.TelephonyManager;

import cn.org.dalrifen.compliancelib.annotation.AsmMethodReplace;

public class IMEIDelegate extends BaseDelegate{

    @AsmMethodReplace(oriAccess = 182, oriClass = TelephonyManager.class)
    public static String getImei(TelephonyManager telephonyManager){
        logMethodCall(imeiMethodName);
        return "00:00:00:00";
    }

    private static final String imeiMethodName = "getImei";
}
