/*
 * One Gson instance, exposed to Java both as a static field and through getGson.
 */
package cn.org.dalrifen.solterex.utils

import com.google.gson.Gson

/**
 * One shared Gson for reading and writing screen parameters.
 */
object GsonUtils {
    @JvmField
    val gson: Gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
