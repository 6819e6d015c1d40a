/*
 * Stands in for two TelephonyManager cell queries. Each logs the call with its stack and returns
 * no data, leaving the manager it is handed unread.
 */
package cn.org.dalrifen.compliancelib.delegate;

import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import cn.org.dalrifen.compliancelib.annotation.AsmMethodReplace;

import java.util.ArrayList;

public class LocationDelegate extends BaseDelegate {

	@AsmMethodReplace(oriAccess = 182, oriClass = TelephonyManager.class)
	public static CellLocation getCellLocation(TelephonyManager telephonyManager) {
		logMethodCall("GET_CELL_INFO");
		// Callers get null here, so they must cope with a missing location.
		return null;
	}

	@AsmMethodReplace(oriAccess = 182, oriClass = TelephonyManager.class)
	public static ArrayList<CellInfo> getAllCellInfo(TelephonyManager telephonyManager) {
		logMethodCall(cellInfoMethodName);
		// A fresh empty list on each call, so callers iterating it see no cells.
		return new ArrayList<>();
	}

	private static final String cellInfoMethodName = "getAllCellInfo";
}
