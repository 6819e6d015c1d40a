/*
 * Wraps one ACache per name and decides how each value is stored. Strings are stored unchanged.
 * Other Serializable objects are Java-serialized, Base64-encoded without line breaks and stored as
 * text behind the object: prefix, and getAsObject checks that prefix before decoding and
 * deserializing. Overloads without a time pass -1, and a null value removes the key. The companion
 * factories all open the cache by name, the context-free ones through the application context.
 */
package app.expiry

import android.content.Context
import android.util.Base64
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.cache.ACache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 按名称分开的文件缓存（存于 ACache）：文本原样保存，可序列化对象以序列化形式保存并可整体读回，
 * 可设保存秒数（0 或负数为不过期）
 */
class DataCache private constructor(private val cache: ACache) {

    fun put(key: String, value: String?) {
        cache.put(key, value)
    }

    fun put(key: String, value: String?, saveTimeSeconds: Int) {
        cache.put(key, value, saveTimeSeconds)
    }

    /**
     * Kotlin overload resolution sends String-typed arguments to put(key, String?), so this
     * catches every other static type, including Any values that are strings at run time.
     */
    fun put(key: String, value: Any?) {
        put(key, value, -1)
    }

    /**
     * A Serializable value is stored so getAsObject gives it back; any other value is stored as
     * JSON text.
     */
    fun put(key: String, value: Any?, saveTimeSeconds: Int) {
        when (value) {
            // The String branch must come before Serializable because String implements
            // Serializable; otherwise text would be stored encoded and getAsString would return
            // the encoded form.
            null -> cache.remove(key)
            is String -> cache.put(key, value, saveTimeSeconds)
            is Serializable -> cache.put(key, OBJECT_PREFIX + serialize(value), saveTimeSeconds)
            else -> cache.put(key, value, saveTimeSeconds)
        }
    }

    /** The stored text, or null when there is none or it has expired. */
    fun getAsString(key: String): String? = cache.getAsString(key)

    /** The stored object, or null when there is none, it has expired or it is not an object. */
    fun getAsObject(key: String): Any? {
        val text = cache.getAsString(key) ?: return null
        // Text without the prefix, including anything stored through the String overloads, gives
        // null here even though getAsString would return it.
        if (!text.startsWith(OBJECT_PREFIX)) return null
        return try {
            // For a stored object the text is object: followed by Base64; the 7-character prefix
            // is cut off before decoding.
            val bytes = Base64.decode(text.substring(OBJECT_PREFIX.length), Base64.NO_WRAP)
            // use closes the stream after reading; the result is typed Any, so callers cast it.
            ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
        } catch (e: Exception) {
            // Any decode or deserialization failure is printed and reported as null, the same as a
            // missing entry.
            e.printStackTrace()
            null
        }
    }

    fun get(key: String): Any? = getAsObject(key)

    fun contains(key: String): Boolean = cache.hasCache(key)

    fun remove(key: String): Boolean = cache.remove(key)

    fun clear() {
        cache.clear()
    }

    private fun serialize(value: Serializable): String {
        val out = ByteArrayOutputStream()
        // Closing the ObjectOutputStream inside use flushes its buffer, so toByteArray sees every
        // written byte.
        ObjectOutputStream(out).use { it.writeObject(value) }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        private const val OBJECT_PREFIX = "object:"

        @JvmStatic
        fun get(context: Context, cacheName: String): DataCache = DataCache(ACache.get(context, cacheName))

        @JvmStatic
        fun get(cacheName: String): DataCache = get(DSApplication.appContext, cacheName)

        @JvmStatic
        fun of(cacheName: String): DataCache = get(cacheName)

        @JvmStatic
        fun forName(cacheName: String): DataCache = get(cacheName)

        @JvmStatic
        fun forKey(cacheName: String): DataCache = get(cacheName)
    }
}
