/*
 * Sends note like and unlike requests through the given view's request pipeline and keeps local
 * note data in step.
 */
package cn.org.dalrifen.solterex.course.detail.note

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.view.IBasicView
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.ToastHelper

class CourseNoteLikeSync(private val view: IBasicView?) {
    fun like(id: Long, like: Boolean, hostHashCode: Int = 0, callback: (Boolean) -> Unit = {}) {
        // With a null view nothing is sent and callback never runs. On success it shows a toast,
        // calls callback with the new state, then posts SyncCourseNoteLikeEvent carrying
        // hostHashCode (0 by default).
        view?.autoCompose(ApiManager.getInstance().ktServiceV2.likeCourseNote(LikeCourseNoteBody(id, if (like) 1 else 0)))?.subscribe(object : FlagCallbackWrapper<BaseResult>(9, view) {
            override fun onSuccess(result: BaseResult) {
                ToastHelper.show(if (like) R.string.support_success else R.string.cancel_supported2)
                callback(like)
                EventUitl.post(SyncCourseNoteLikeEvent(id, like, hostHashCode))
            }
        })
    }

    companion object {
        fun updateLike(data: CourseNoteItemData, like: Boolean) {
            // Repeating the current state changes nothing. Otherwise the count moves by one and is
            // clamped at 0; for example, unliking at a count of 0 gives -1, stored as 0.
            if (data.like == like) return
            data.like = like
            data.likesCount = if (like) data.likesCount + 1 else data.likesCount - 1
            if (data.likesCount < 0) data.likesCount = 0
        }
    }
}
