package cn.org.dalrifen.solterex.course.detail.note

import android.os.Bundle
import app.callback.CourseEditCallback
import cn.org.dalrifen.solterex.R
import app.note.NoteCourseHolder
import app.route.RouteHelper
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.view.OnlyFragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/courseEditNote")
class CourseEditNoteActivity: OnlyFragmentActivity<NoteEditFragment>() {

    lateinit var param: CourseEditNoteParam

    override fun onBackPressed() {
        fragment?.onBackPressed()
    }

    // Without all three ids param stays unset and no fragment is made (onCreate shows the error).
    override fun useFragment(): Boolean = ::param.isInitialized

    override fun onCreate(saved: Bundle?) {
        val param = RouteHelper.parseParamsFromIntent<CourseEditNoteParam>(intent)
        // All three ids must be present; otherwise an error is shown and the page closes before
        // any fragment is created.
        if (param?.type == null || param.typeId == null || param.noteId == null) {
            super.onCreate(saved)
            showParamError(R.string.account_error)
            return
        }
        // Set before super.onCreate, because createFragment reads param and would hit an
        // uninitialised lateinit otherwise.
        this.param = param
        super.onCreate(saved)
    }

    override fun createFragment(): NoteEditFragment {
        // The !! calls cannot fail here: onCreate returned early when type or typeId was null.
        return NoteEditFragment.newInstance(CourseTakeNoteParam(
                -1,
                type = param.type!!,
                typeId = param.typeId!!,
                noteId = param.noteId,
                status = 1
        ), object : CourseEditCallback {
            // Finishes even when data is null; the toast and the NoteCourseHolder event are only
            // sent for a non-null result.
            override fun onCourseEdited(data: H5EditCourseData?) {
                data?.let {
                    showToast(it.tip)
                    EventBusHelper.post(NoteCourseHolder(it))
                }
                finish()
            }
        })
    }

}
