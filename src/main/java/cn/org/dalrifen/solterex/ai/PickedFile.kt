/*
 * An immutable record of one picked file, filled field by field through its Builder. toMap
 * flattens it into a map keyed by name for the method channel.
 */
package cn.org.dalrifen.solterex.ai

import android.net.Uri

class PickedFile(
    val path: String?,
    val name: String?,
    val uri: Uri?,
    val size: Long,
    val bytes: ByteArray?
) {

    /**
     * The identifier is the Uri as text, and a null Uri becomes the string "null".
     */
    fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "path" to this.path,
            "name" to this.name,
            "size" to this.size,
            "bytes" to this.bytes,
            "identifier" to this.uri.toString()
        )
    }

    class Builder {
        private var path: String? = null
        private var name: String? = null
        private var uri: Uri? = null
        /**
         * A file whose size is never set reports 0.
         */
        private var size: Long = 0
        private var bytes: ByteArray? = null

        fun build(): PickedFile {
            return PickedFile(path, name, uri, size, bytes)
        }

        /**
         * The parameter is non-null, so the builder cannot reset bytes to null once they are set.
         */
        fun setBytes(bytes: ByteArray): Builder {
            this.bytes = bytes
            return this
        }

        fun setName(name: String?): Builder {
            this.name = name
            return this
        }

        fun setPath(path: String?): Builder{
            this.path = path
            return this
        }

        fun setSize(size: Long): Builder{
            this.size = size
            return this
        }

        fun setUri(uri: Uri?): Builder{
            this.uri = uri
            return this
        }
    }
}
