/*
 * The base share handler that SharePresenterImpl2 uses unless another one is set. It handles only
 * COPY, using the application context so that no activity is needed, and returns false for every
 * other channel so that the platform share runs.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.presenter.ShareHandler;
import cn.org.dalrifen.solterex.utils.SocialCustomlUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;

/**
 * Handles the copy-link channel: the share URL goes to the clipboard. Every other channel is left
 * to the platform share.
 */
public class ShareHandlerImpl implements ShareHandler {

    @Override
    public boolean handleShare(int channel, ShareInfoBean shareInfo) {
        if (channel != SocialCustomlUtil.COPY) {
            return false;
        }
        Context context = AppEngine.getInstance().getApplicationContext();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The plain-text clip replaces whatever the clipboard held before.
        cm.setPrimaryClip(ClipData.newPlainText("text", shareInfo.shareUrl));
        ToastUtil.show(context, "复制成功");
        return true;
    }
}
