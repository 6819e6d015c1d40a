/*
 * Waits for a connection to come back and then asks AppServerManager for the GUID again, first
 * undoing its own registration when it is the receiver AppEngine recorded.
 */
package cn.org.dalrifen.solterex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.manager.AppServerManager;

/**
 * Registered by AppServerManagerImpl (as AppEngine.receiver) after the GUID request failed for
 * want of a network: once a connection is back it unregisters itself, clears AppEngine.isRegist
 * and AppEngine.receiver, and asks for the GUID again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			return;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return;
		}
		Context appContext = context.getApplicationContext();
		// Only the instance stored in AppEngine.receiver unregisters and clears the shared fields;
		// any other instance skips that step but still requests the GUID.
		if (AppEngine.receiver == this) {
			// Unregistered from the application context, so it must have been registered on that
			// same context, or Android throws IllegalArgumentException.
			appContext.unregisterReceiver(this);
			AppEngine.receiver = null;
			AppEngine.isRegist = false;
		}
		ServiceLocator.get(AppServerManager.class).getGuid(appContext);
	}
}
