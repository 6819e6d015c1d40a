/*
 * A narrower hook than ShareListener: SharePresenterImpl2 calls it only after a completed platform
 * share, right after the listener, with the bean being shared.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * Told by a SharePresenter when a share of shareInfoBean completed on platform.
 */
public interface ShareCallback {
    void onShareComplete(Platform platform, int action, HashMap<String, Object> hashMap, ShareInfoBean shareInfoBean);
}
