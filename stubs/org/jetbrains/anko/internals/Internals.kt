/*
 * Stand-in for Anko (org.jetbrains.anko), which no registry serves: the intent building behind
 * startActivity<T>(...), also called directly by the app.
 */
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {

    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        // Anko does not add this flag; this stub adds it whenever the context is not an Activity.
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    private fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        params.forEach {
            when (val value = it.second) {
                null -> intent.putExtra(it.first, null as Serializable?)
                is Int -> intent.putExtra(it.first, value)
                is Long -> intent.putExtra(it.first, value)
                is String -> intent.putExtra(it.first, value)
                is CharSequence -> intent.putExtra(it.first, value)
                is Float -> intent.putExtra(it.first, value)
                is Double -> intent.putExtra(it.first, value)
                is Char -> intent.putExtra(it.first, value)
                is Short -> intent.putExtra(it.first, value)
                is Boolean -> intent.putExtra(it.first, value)
                is Byte -> intent.putExtra(it.first, value)
                is Bundle -> intent.putExtra(it.first, value)
                is Parcelable -> intent.putExtra(it.first, value)
                is Serializable -> intent.putExtra(it.first, value)
                is IntArray -> intent.putExtra(it.first, value)
                is LongArray -> intent.putExtra(it.first, value)
                is BooleanArray -> intent.putExtra(it.first, value)
                is Array<*> -> when {
                    // Other element types go in as Serializable in this stub, where Anko throws
                    // AnkoException; the final branch also throws IllegalArgumentException rather
                    // than AnkoException.
                    value.isArrayOf<String>() -> intent.putExtra(it.first, value.map { s -> s as String }.toTypedArray())
                    value.isArrayOf<Parcelable>() -> intent.putExtra(it.first, value.map { p -> p as Parcelable }.toTypedArray())
                    else -> intent.putExtra(it.first, value as Serializable)
                }
                else -> throw IllegalArgumentException("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
            }
        }
    }
}
