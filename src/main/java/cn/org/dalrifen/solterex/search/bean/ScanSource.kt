/*
 * Lets implementers take a scan callback; the default setter ignores it.
 */
package cn.org.dalrifen.solterex.search.bean

/**
 * 接收扫码结果
 */
interface ScanSource {
    fun setScanListener(callback: (Long, String, Int) -> Unit) {

    }
}
