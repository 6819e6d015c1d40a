/*
 * Carries one Int as TaskParams; @Parcelize generates its Parcelable implementation.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import task.TaskParams

@Parcelize
class YiMiTaskParams(
    val from4: Int
) : Parcelable, TaskParams
