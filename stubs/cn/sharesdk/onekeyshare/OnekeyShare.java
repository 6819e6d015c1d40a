/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves. A share or a sign-in is answered
 * as the service answers it, without reaching it: onError with the client-not-installed exception
 * when the platform's app is not on the device; else a share is kept (ShareSDK.getShares) and
 * completes, and a sign-in completes with the user a caller set (ShareSDK.setUserOfPlatform) or is
 * cancelled when none is set.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The share board: show() opens it (kept as OnekeyShare.getOpenBoard()); the user's choice is made
 * by a caller with choose(platformName) or clickCustomerLogo(label).
 */
public class OnekeyShare {
    private static OnekeyShare openBoard;

    private final Platform.ShareParams params = new Platform.ShareParams();
    private final Map<String, View.OnClickListener> customerLogos = new LinkedHashMap<>();
    private PlatformActionListener callback;
    private boolean ssoDisabled;
    private Context context;

    public OnekeyShare() {
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Adds a button of the app's own to the board. */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        // The logo bitmap is ignored in this stub, unlike OnekeyShare, which draws it as the icon
        // of the added button; only the label and listener are kept for clickCustomerLogo.
        customerLogos.put(label, listener);
    }

    public void show(Context context) {
        // Nothing appears on screen in this stub, unlike OnekeyShare, whose show pops up the board
        // of platform icons; here the board only waits until a caller picks with choose or
        // clickCustomerLogo.
        this.context = context;
        openBoard = this;
    }

    // ---- the user's choice on the open board, made by a caller ----

    /** The board shown last and not yet used (null: none). */
    public static OnekeyShare getOpenBoard() {
        return openBoard;
    }

    /** Shares on the named platform (Wechat.NAME ...), as tapping its icon does. */
    public void choose(String platformName) {
        openBoard = null;
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            throw new IllegalArgumentException("no platform " + platformName);
        }
        platform.SSOSetting(ssoDisabled);
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }

    /** Taps the app's own button with that label. */
    public void clickCustomerLogo(String label) {
        View.OnClickListener listener = customerLogos.get(label);
        if (listener == null) {
            throw new IllegalArgumentException("no button '" + label + "'; buttons: " + customerLogos.keySet());
        }
        openBoard = null;
        listener.onClick(new View(context));
    }
}
