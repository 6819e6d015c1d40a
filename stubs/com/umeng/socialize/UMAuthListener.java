/*
 * Stand-in for Umeng Share (com.umeng.socialize), which no registry serves (Umeng common and
 * analytics are served and used as they are). A share is checked and kept (ShareAction.getShares)
 * instead of being sent; the listener is answered as the share service answers: onStart, then
 * onError when the platform's app is not installed on the device, else onResult.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
