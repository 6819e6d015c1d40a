/*
 * Shows and closes three note panels (list, detail and photo note edit) as fragments added to one
 * container view, and reports changes to the host through NoteHostCallback. Each show method
 * builds its fragment with a listener that calls back into this controller, so opening a note or
 * adding one stacks a new panel on top. Each close method removes its fragment and hides the
 * container only when no panel under it is still open. Back presses close the top-most panel
 * first. A finished edit posts an event: one type for an updated note, another for a new note.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import app.callback.CourseEditCallback
import app.color.setGone
import app.color.setVisible
import app.note.NoteCourseHolder
import app.note.NoteEditArgs
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity

/**
 * 笔记控制器
 * 负责笔记列表、笔记详情、笔记编辑界面的展示与关闭
 */
class NoteController(
    private val activity: BaseActivity, // 当前所属的 activity，用于展示 fragment
    private val arg: CourseDetailArg, // 课程信息
    private val takeNoteType: Int, // 拍照记笔记类型
    private val rootView: View, // 笔记列表、笔记详情、笔记编辑界面的容器
    private val callback: NoteHostCallback // 宿主对笔记相关的回调
) {
    /**
     * Each panel field is set right after its fragment is added and cleared when that panel
     * closes; hasOpenPanel and handleBackPressed read these fields to see what is open.
     */
    private var noteListFragment: CourseNoteFragment? = null // 笔记列表界面
    private var noteDetailFragment: CourseNoteDialogFragment? = null // 笔记详情界面
    private var noteEditFragment: NoteEditFragment? = null // 笔记编辑界面
    /**
     * Last value given to setFullScreen; it is copied into CourseTakeNoteParam when an edit panel
     * is created.
     */
    private var fullScreen = false // 全屏显示标志

    fun refresh() {
    }

    /**
     * 指定是否有正在展示的界面，拍照记笔记/笔记详情/笔记列表
     */
    fun hasOpenPanel(): Boolean = noteEditFragment != null || noteDetailFragment != null || noteListFragment != null

    /**
     * 隐藏笔记列表/笔记详情/拍照记笔记 界面
     */
    fun hideRootView() {
        callback.hideNoteContainer()
        rootView.setGone()
    }

    /**
     * 关闭当前界面
     * @return 界面是否已关闭
     */
    fun handleBackPressed(): Boolean = when {
        // Panels are checked from the top down: edit, then detail, then list. The edit panel is
        // not removed here; its fragment handles the press and closes through its callback, yet
        // the press still counts as handled.
        noteEditFragment != null -> {
            noteEditFragment?.onBackPressed()
            true
        }
        noteDetailFragment != null -> {
            closeNoteDetail()
            true
        }
        noteListFragment != null -> {
            closeNoteList()
            true
        }
        else -> false
    }

    /**
     * 关闭笔记列表界面
     */
    fun closeNoteList() {
        // removeFragment does nothing for null, so closing an already closed list only hides the
        // container again.
        removeFragment(noteListFragment)
        noteListFragment = null
        hideRootView()
    }

    /**
     * 删除笔记列表、笔记详情、拍照记笔记 界面
     */
    private fun removeFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where a plain commit would throw.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /**
     * 关闭笔记详情界面
     */
    fun closeNoteDetail() {
        removeFragment(noteDetailFragment)
        noteDetailFragment = null
        // A detail panel sits above the list, so the container is hidden only when no list is left
        // underneath.
        if (noteListFragment == null) {
            hideRootView()
        }
    }

    /**
     * 关闭拍照记笔记界面
     */
    fun closeNoteEdit() {
        removeFragment(noteEditFragment)
        noteEditFragment = null
        // The container stays visible while a list or detail panel is still under the edit panel.
        if (noteListFragment == null && noteDetailFragment == null) {
            hideRootView()
        }
    }

    /**
     * 设置全屏显示标志
     */
    fun setFullScreen(value: Boolean) {
        // Only a real change is pushed to an open edit panel, so repeated calls with the same
        // value do nothing.
        if (fullScreen != value) {
            fullScreen = value
            noteEditFragment?.setInputMode(value)
        }
    }

    /**
     * 展示笔记列表界面
     */
    fun showNoteList() {
        // Adding from the list opens an edit panel with no note id (a new note), and choosing a
        // note opens its detail panel on top of the list.
        val fragment = CourseNoteFragment.newInstance(arg, object : CourseNoteFragment.NoteActionListener {
            override fun onAddNote() {
                showNoteEdit()
            }

            override fun onNoteSelected(data: CourseNoteItemData) {
                showNoteDetail(data)
            }

            override fun close() {
                closeNoteList()
            }
        })
        addFragment(fragment)
        noteListFragment = fragment
    }

    /**
     * 添加笔记列表、笔记详情、拍照记笔记 界面
     */
    private fun addFragment(fragment: Fragment) {
        // The fragment goes into the view whose id is rootView.id, so rootView needs an id. The
        // container is then shown and the host is told.
        activity.supportFragmentManager.beginTransaction().add(rootView.id, fragment).commitAllowingStateLoss()
        rootView.setVisible()
        callback.onFragmentAdded()
    }

    /**
     * 展示笔记详情界面
     */
    fun showNoteDetail(data: CourseNoteItemData) {
        // The detail panel is opened with false as its second flag; clicking the note there opens
        // an edit panel for that note id.
        val fragment = CourseNoteDialogFragment.newInstance(CourseNoteDetailParam(data.id, false), object : CourseNoteDialogFragment.NoteDialogCallback {
            override fun close() {
                closeNoteDetail()
            }

            override fun onNoteClick(type: Int, typeId: Long, noteId: Long) {
                showNoteEdit(noteId)
            }
        })
        addFragment(fragment)
        noteDetailFragment = fragment
    }

    /**
     * 展示拍照记笔记界面
     * @param noteId 要更新的笔记 id
     */
    fun showNoteEdit(noteId: Long? = null) {
        // The host's current full screen state is read first so the new panel's param carries it.
        setFullScreen(callback.isFullScreen2())
        val fragment = NoteEditFragment.newInstance(
            CourseTakeNoteParam(takeNoteType, arg.type, arg.typeId, noteId, fullScreen),
            object : CourseEditCallback {
                override fun onCourseEdited(data: H5EditCourseData?) {
                    // The panel closes before anything else. When data is null, as on a cancel
                    // from the edit page, nothing more happens. With data, a tip toast is shown. A
                    // non-null noteId (an existing note) posts NoteCourseHolder, and a null one
                    // posts NoteEditArgs with this course's type and typeId.
                    closeNoteEdit()
                    data?.let {
                        ToastUtils.showToastCore(rootView.context, data.tip)
                        if (noteId != null) {
                            EventBusHelper.post(NoteCourseHolder(data))
                        } else {
                            EventBusHelper.post(NoteEditArgs(arg.type, arg.typeId, data))
                        }
                    }
                }

                override fun onCancel() {
                    // This is only forwarded to the host; the edit panel is not closed here.
                    callback.onCancel()
                }
            })
        addFragment(fragment)
        noteEditFragment = fragment
    }

    /**
     * 发送图片到拍照记笔记界面
     */
    fun sendBitmap(bitmap: Bitmap) {
        // The image is dropped when no edit panel is open.
        noteEditFragment?.setBitmap(bitmap)
    }

    /**
     * 笔记相关宿主回调
     */
    interface NoteHostCallback : NoteViewCallback, CourseEditCallback {
        /**
         * The controller reads this before it creates every edit panel.
         */
        fun isFullScreen2(): Boolean
    }

    /**
     * 笔记界面视图、列表展示、拍照记笔记界面展示等操作回调
     */
    interface NoteViewCallback {
        fun onFragmentAdded()
        fun hideNoteContainer()
    }
}
