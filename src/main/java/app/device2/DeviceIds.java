/*
 * Delegates OAID and VAID lookups to deviceid.DeviceIdProvider. The deprecated legacy-token
 * methods do nothing: getLegacyToken returns an empty string and requestLegacyToken never calls
 * its callback.
 */
package app.device2;

import android.content.Context;

public class DeviceIds {


  public static String getOaid(Context context) {
    return deviceid.DeviceIdProvider.getOaid(context);
  }

  @Deprecated
  public static String getVaid(Context context) {
    return deviceid.DeviceIdProvider.getVaid(context);
  }

  @Deprecated
  public static String getLegacyToken(String appPublicKey, String nonce, Context context) {
    return "";
  }

  @Deprecated
  public static void requestLegacyToken(String appPublicKey, String nonce, Context context,
                                        TokenCallback callback) {
  }

}
