/*
 * Holds one picked file's path, name, uri, size and bytes, filled field by field through Builder
 * and flattened by toMap into a string-keyed map. The uri goes into that map as a string under
 * "identifier", which becomes "null" when no uri was set.
 */
package com.mr.flutter.plugin.filepicker

import android.net.Uri

class FileInfo(
        val path: String?,
        val name: String?,
        val uri: Uri?,
        val size: Long,
        val bytes: ByteArray?) {

    fun toMap() = hashMapOf(
            "path" to path,
            "name" to name,
            "size" to size,
            "bytes" to bytes,
            "identifier" to uri.toString())

    class Builder {
        private var path: String? = null
        private var name: String? = null
        private var uri: Uri? = null
        // Size defaults to 0 and the other fields to null when their setters are never called.
        private var size: Long = 0
        private var bytes: ByteArray? = null

        fun path(path: String?) = apply { this.path = path }
        fun name(name: String?) = apply { this.name = name }
        fun uri(uri: Uri?) = apply { this.uri = uri }
        fun size(size: Long) = apply { this.size = size }
        fun bytes(bytes: ByteArray) = apply { this.bytes = bytes }
        fun build() = FileInfo(path, name, uri, size, bytes)
    }
}
