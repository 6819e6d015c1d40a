/*
 * A share result hook that, unlike the platform's listener, also receives the ShareInfoBean that
 * was shared; SharePresenterImpl2 calls exactly one of these methods per platform share it
 * started.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * Hears every result of a platform share made by a SharePresenter, with the shared bean.
 */
public interface ShareListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> hashMap, ShareInfoBean shareInfo);

    void onError(Platform platform, int action, Throwable throwable, ShareInfoBean shareInfo);

    void onCancel(Platform platform, int action, ShareInfoBean shareInfo);
}
