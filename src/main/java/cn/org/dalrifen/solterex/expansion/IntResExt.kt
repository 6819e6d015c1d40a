package cn.org.dalrifen.solterex.expansion

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.DSApplication

/** This dimension resource of the app in px. */
fun @receiver:DimenRes Int.getResDimen(): Float = DSApplication.appContext.resources.getDimension(this)

/** This color resource of the app. */
fun @receiver:ColorRes Int.getResColor(): Int = ContextCompat.getColor(DSApplication.appContext, this)

/** This many dp in px. */
fun Int.getDp(): Int = getDp(this)

/** This many dp in px. */
fun Float.getDp(): Float = getDp(this)

/** This string resource of the app. */
fun @receiver:StringRes Int.getStr(): String = DSApplication.appContext.getString(this)
