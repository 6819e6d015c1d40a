/*
 * Wraps a VideoFilter in a Binder so it can travel inside a Bundle.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Binder

class DataBinder(
    val data: VideoFilter
) : Binder()
