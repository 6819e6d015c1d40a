/*
 * Pauses every video download when a connectivity broadcast shows the active network is mobile
 * data and the user has not allowed mobile downloads, then tells EventBus subscribers and the user
 * with a toast. It reads the connectivity service, then the preference, then
 * VideoDownloadManager's state, and stops at the first reason to do nothing.
 */
package cn.org.dalrifen.solterex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.org.dalrifen.solterex.engine.manager.VideoDownloadManager;
import cn.org.dalrifen.solterex.net.event.DownloadEvent;
import cn.org.dalrifen.solterex.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by VideoDownloadManager for CONNECTIVITY_ACTION while its download service is bound:
 * when the device switches to mobile data and the user has not allowed mobile downloads (the
 * "net_switcher" setting in the "config" preferences, default false), all running downloads are
 * paused and subscribers get DownloadEvent 6.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			return;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// A disconnect, a missing network or a non-mobile network such as Wi-Fi leaves downloads
		// alone; only a connected mobile network goes on.
		if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return;
		}
		SharedPreferences preference = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		if (preference.getBoolean("net_switcher", false)) {
			return;
		}
		VideoDownloadManager downloadManager = VideoDownloadManager.getInstance(context);
		if (downloadManager.isDownloading()) {
			// Stopping, posting and the toast happen only when something was downloading, so a
			// switch to mobile with an idle queue shows nothing.
			downloadManager.stopAllDownload(true);
			EventBus.getDefault().post(new DownloadEvent(DownloadEvent.DOWNLOAD_STOP_ALL));
			ToastHelper.show(context, "处于2G/3G/4G网络,自动为您暂停所有下载任务", 0, 17);
		}
	}
}
