/*
 * Reacts to a finished system download. It reads the download id from the broadcast, asks
 * DownloadManager for the file's MIME type and content URI, and starts an ACTION_VIEW intent for
 * an APK so an installer can open it. Any check that fails ends the method silently.
 */
package cn.org.dalrifen.solterex.engine.update;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.org.dalrifen.solterex.utils.LogUtils;

/**
 * Opens the package installer when the system download manager reports that an APK download
 * (started by DownloadManagerUtil) finished. Registered by MainActivity for
 * DownloadManager.ACTION_DOWNLOAD_COMPLETE; downloads of other MIME types are left alone.
 */
public class DownloadApkCompleteReceiver extends BroadcastReceiver {
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than a completed download is ignored.
        if (intent == null || !DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        // -1 is the default when the extra is absent, and the check below then stops.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (downloadId < 0) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        String mimeType = manager.getMimeTypeForDownloadedFile(downloadId);
        if (!APK_MIME_TYPE.equals(mimeType)) {
            return;
        }
        // A failed download has no file, and the URI is then null.
        Uri apkUri = manager.getUriForDownloadedFile(downloadId);
        if (apkUri == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apkUri, APK_MIME_TYPE);
        // NEW_TASK is needed to start an activity from a non-activity context, and the read grant
        // lets the receiving app open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(install);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e);
        }
    }
}
