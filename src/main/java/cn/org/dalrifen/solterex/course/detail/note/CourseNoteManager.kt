package cn.org.dalrifen.solterex.course.detail.note

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setVisibility
import cn.org.dalrifen.solterex.module.web.ICourseNoteJsSupport
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity

/**
 * Shows the note screens (all notes, note detail, take note) as fragments in rootView's container
 * and keeps a reference to each one, so back presses and close calls can remove them top layer
 * first. callback is told to lock dragging whenever a fragment is added, and to unlock it once the
 * container is hidden.
 */
class CourseNoteManager(private val activity: BaseActivity,
                        private val arg: CourseDetailArg,
                        private val sourceType: Int,
                        private val rootView: View,
                        private val callback: Callback) {

    /**
     * Non-null only while its fragment is added; together the three fields decide isFixed, how a
     * back press is handled and whether closing a layer hides rootView.
     */
    private var takeNoteFragment: CourseTakeNoteFragment? = null
    private var noteDetailFragment: CourseDetailNoteDetailFragment? = null
    private var allNoteFragment: CourseAllNoteFragment? = null

    /**
     * Unlocks dragging and hides the container, undoing what addFragment did.
     */
    private fun hideRootView() {
        callback.canScroll()
        rootView.setGone()
    }

    /**
     * Null means that layer was never shown, so no transaction is started.
     */
    private fun removeFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        activity.supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Adds into the view whose id matches rootView's, so rootView needs an id and must be in the
     * activity's hierarchy. commitAllowingStateLoss lets the add go through even after the
     * activity state is saved; the change may then be lost on restore.
     */
    private fun addFragment(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
                .add(rootView.id, fragment)
                .commitAllowingStateLoss()
        rootView.setVisibility()
        callback.fixed()
    }

    // added note/detail/all fragment
    fun isFixed() = takeNoteFragment != null || noteDetailFragment != null || allNoteFragment != null

    // 处理返回，是否拦截返回消息
    fun onBackPressed(): Boolean {
        // Take-note is checked first because it opens on top of the others. It runs its own back
        // handling, and the manager keeps its reference until the fragment calls
        // closeTakeNoteDialog.
        takeNoteFragment?.let {
            it.onBackPressed()
            return true
        }
        // Then the detail, then the list, so one press closes only the topmost layer.
        if (noteDetailFragment != null) {
            closeNoteDetail()
            return true
        }
        if (allNoteFragment != null) {
            closeAllNote()
            return true
        }
        return false
    }

    private var screenshot: Boolean = false

    /**
     * Repeating the current value does nothing, so the fragment is told only about real changes.
     */
    fun setScreenshot(value: Boolean) {
        if (screenshot == value) {
            return
        }
        screenshot = value
        takeNoteFragment?.setScreenshot(value)
    }

    fun showAllNote() {
        val fragment = CourseAllNoteFragment.newInstance(arg, object : CourseAllNoteFragment.ICourseAllNoteCallback {
            override fun close() {
                closeAllNote()
            }

            override fun toNoteDetail(note: CourseNoteItemData) {
                showNoteDetail(note)
            }

            override fun toTakeNote() {
                showTakeNote()
            }

        })
        addFragment(fragment)
        allNoteFragment = fragment
    }

    private fun closeAllNote() {
        removeFragment(allNoteFragment)
        allNoteFragment = null
        hideRootView()
    }

    fun showNoteDetail(note: CourseNoteItemData) {
        // Only the note's id goes into the param, with the flag false.
        val fragment = CourseDetailNoteDetailFragment.newInstance(CourseNoteDetailParam(note.id, false), object : CourseDetailNoteDetailFragment.ICourseNoteDetailCallback {
            // Only noteId is used; it opens take-note in edit mode above the detail.
            override fun editNote(index: Int, first: Long, noteId: Long) {
                showTakeNote(noteId)
            }

            override fun close() {
                closeNoteDetail()
            }
        })
        addFragment(fragment)
        noteDetailFragment = fragment
    }

    private fun closeNoteDetail() {
        removeFragment(noteDetailFragment)
        noteDetailFragment = null
        // If the detail was opened from the all-notes list, the container stays visible so the
        // list is still shown.
        if (allNoteFragment == null) {
            hideRootView()
        }
    }

    fun showTakeNote(noteId: Long? = null) {
        // Asked again on every open, so the param carries the current permission.
        setScreenshot(callback.canScreenshot())
        val fragment = CourseTakeNoteFragment.newInstance(CourseTakeNoteParam(sourceType, arg.type, arg.typeId, noteId, screenshot), object : ICourseNoteJsSupport {
            // Closes first, then reports. With data, a toast shows its tip and an event is posted:
            // an edit event when noteId was given, or a new-note event with arg's type and typeId.
            // Null data only closes.
            override fun closeTakeNoteDialog(data: H5EditCourseData?) {
                closeTakeNote()
                data?.let {
                    ToastHelper.show(rootView.context, it.tip)
                    if (noteId != null) {
                        EventUitl.post(EditCourseNoteEvent(it))
                    } else {
                        EventUitl.post(NewCourseNoteEvent(arg.type, arg.typeId, it))
                    }
                }
            }

            // Forwarded to the host; a captured bitmap can be passed back through
            // videoSnapshotResult.
            override fun noteScreenshot() {
                callback.noteScreenshot()
            }

        })
        addFragment(fragment)
        takeNoteFragment = fragment
    }

    private fun closeTakeNote() {
        removeFragment(takeNoteFragment)
        takeNoteFragment = null
        // The container is hidden only when no list or detail layer is left beneath.
        if (allNoteFragment == null
                && noteDetailFragment == null) {
            hideRootView()
        }
    }

    /**
     * The bitmap is dropped if the take-note screen has already closed.
     */
    fun videoSnapshotResult(bitmap: Bitmap) {
        takeNoteFragment?.let {
            it.snapshotResult(bitmap)
        }
    }

    fun clear() {

    }

    /**
     * fixed is called on every add and canScroll on every hide.
     */
    interface IVideoAreaState {
        // will disable drag event
        fun fixed()

        // free drag event after exit
        fun canScroll()
    }

    interface Callback : IVideoAreaState, ICourseNoteJsSupport {
        /**
         * Read on every showTakeNote to set the screenshot flag.
         */
        fun canScreenshot(): Boolean
    }
}
