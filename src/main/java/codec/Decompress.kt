// The tree names this function only ("stored compressed; null if it does not decode") and gives no
// format for the compressed columns of the downloaded guide database (table author_list). The
// format read here, Base64 text of zlib or gzip bytes holding UTF-8, is this project's reading of
// the name, not a format documented anywhere in the tree.
package codec

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

/**
 * Decodes a stored compressed value: Base64 text of gzip bytes (when they start with the gzip
 * magic 1f 8b) or else of zlib bytes, inflated and read as UTF-8. Returns null when the text is
 * not Base64 or the bytes do not inflate.
 */
fun String.decompress(): String? {
    return try {
        // DEFAULT accepts line breaks in the text. Malformed Base64 throws
        // IllegalArgumentException, which is caught below.
        val bytes = Base64.decode(this, Base64.DEFAULT)
        // An empty input decodes to no bytes and yields null, not an empty string.
        if (bytes.isEmpty()) {
            return null
        }
        // Only the two-byte gzip magic is checked. Anything else goes to the zlib inflater, which
        // throws on bytes without a valid zlib header.
        val gzip = bytes.size >= 2 &&
            bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()
        val source = ByteArrayInputStream(bytes)
        val input: InputStream = if (gzip) GZIPInputStream(source) else InflaterInputStream(source)
        // use closes the stream even when inflating fails. A ZipException or EOFException from
        // corrupt data is an IOException, so it ends in null.
        input.use {
            val out = ByteArrayOutputStream()
            it.copyTo(out)
            String(out.toByteArray(), Charsets.UTF_8)
        }
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: java.io.IOException) {
        null
    }
}
