/*
 * Push backend contract that DeviceInfo drives: type id, init, register and alias binding.
 */
package app.push;

import android.content.Context;

public interface PushClient {
    int getPushType();

    void init(Context context);

    void register(Context context);

    void bindAlias(String alias);
}
