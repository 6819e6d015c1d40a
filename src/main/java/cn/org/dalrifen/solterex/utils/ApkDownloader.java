/*
 * Starts installer downloads through DownloadManagerUtil and hands back its download id. The
 * instance form keeps one address and downloads it with the app context; the static form takes a
 * caller's context, an optional anchor view and the address.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.engine.update.DownloadManagerUtil;

/**
 * Downloads an installer package with the system DownloadManager, through
 * {@link DownloadManagerUtil}; the download id is returned, -1 when it could not start.
 */
public class ApkDownloader {
    private final String url;

    public ApkDownloader(String url) {
        this.url = url;
    }

    /** Downloads the app's own update package, titled with the app name. */
    public long download() {
        // No anchor view is passed, so no Snackbar can be shown for this download.
        return new DownloadManagerUtil(ViewUtil.getAppContext(), null).downloadYszApk(url);
    }

    /** Downloads the package at url; messages go to a Snackbar on anchorView when there is one. */
    public static long download(Context context, @Nullable View anchorView, String url) {
        return new DownloadManagerUtil(context, anchorView).download(url, null, null);
    }
}
