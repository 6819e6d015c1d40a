/*
 * Mutable record of one download's URL, paths, sizes, checksum and state, all defaulted so an
 * instance can start empty and be filled in.
 */
package com.beltanex.download.bean

class DownloadLocalBean {
    var id: Long = 0
    var url: String = ""
    var path: String = ""
    var total: Long = 0
    var progress: Long = 0L
    var md5: String? = null
    var cachePath: String? = ""
    var state: Int = 0
    override fun toString(): String {
        return "DownloadLocalBean(id=$id, url=$url, path=$path" + ",cachePath=" + cachePath + ", total=$total, progress=$progress, md5=$md5, state=$state)"
    }
}
