package net.dorraro

class NetworkTypeUpdater : TypeListener {
    /**
     * Writes a type straight into the stored state, so only 0, 1 or 2 keep isCellular and isWifi
     * meaningful.
     */
    override fun onTypeChanged(type: Int) = NetworkMonitor.setNetworkType(type)
}
