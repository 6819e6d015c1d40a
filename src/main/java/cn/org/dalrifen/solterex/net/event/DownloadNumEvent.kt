/*
 * Data class that carries one Int change amount for a download count.
 */
package cn.org.dalrifen.solterex.net.event

data class DownloadNumEvent(val changeNum: Int) {
}
