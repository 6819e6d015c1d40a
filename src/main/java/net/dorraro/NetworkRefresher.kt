package net.dorraro

class NetworkRefresher : NetworkListener2 {
    // Re-check the connection state after a short delay
    override fun onNetworkChanged() {
        // Waits 1000 ms on the main thread so the active network has settled before it is read
        // again.
        NetworkMonitor.mainHandler.postDelayed({ NetworkMonitor.refresh() }, 1000)
    }
}
