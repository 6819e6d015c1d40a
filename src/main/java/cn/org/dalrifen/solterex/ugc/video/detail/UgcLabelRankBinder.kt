/*
 * Wraps a UgcLabelRankData in an android.os.Binder so the object can be passed wherever an IBinder
 * is accepted.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Binder

class UgcLabelRankBinder(val data: UgcLabelRankData):Binder()
