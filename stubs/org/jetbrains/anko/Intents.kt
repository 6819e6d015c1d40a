/*
 * Stand-in for Anko (org.jetbrains.anko), which no registry serves: startActivity<T>("key" to value, ...)
 * starts activity T with the pairs as intent extras.
 */
@file:JvmName("IntentsKt")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)
