/*
 * Fragment that shows a note detail page by hosting CourseNoteDetailFragment in its R.id.root
 * container and passing a caller-supplied callback to it. newInstance packs the param into
 * arguments and sets the callback field, and onViewCreated unpacks the param and adds the child
 * once. Tapping binding.image asks the callback to close. The callback interface extends the note
 * dialog callback with an editNote hook.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.org.dalrifen.solterex.R
import app.databinding.ImageTextBinding
import app.route.IntentExtras
import cn.org.dalrifen.solterex.view.BaseFragment

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// 相关笔记侧滑 笔记列表详情页
class CourseDetailNoteDetailFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: ImageTextBinding
    /**
     * Held only in this field and not in arguments, so it stays null unless newInstance or a
     * caller sets it.
     */
    var callback: ICourseNoteDetailCallback? = null

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only a tap on binding.image closes; taps on other views are still tracked below.
        when (v) {
            binding.image -> callback?.close()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageTextBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setOnClickListener(this)

        // A missing or mistyped "params" argument falls back to CourseNoteDetailParam(0L, false),
        // so the child fragment is created whenever none is held yet.
        if (childFragmentManager.findFragmentById(R.id.root) != null) return
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // risk of the child being lost if the host is later restored.
        childFragmentManager.beginTransaction().add(
            R.id.root,
            CourseNoteDetailFragment.newInstance(
                arguments?.getParcelable<Parcelable>("params") as? CourseNoteDetailParam
                    ?: CourseNoteDetailParam(0L, false),
                callback
            )
        ).commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(param: CourseNoteDetailParam, callback: ICourseNoteDetailCallback) : CourseDetailNoteDetailFragment {
            val tNoteDetailFragment = CourseDetailNoteDetailFragment()
            val bundle = Bundle()
            // The param is stored through putParcelableToBundle, and onViewCreated reads it back under
            // the "params" key.
            with(IntentExtras) { bundle.putParcelableToBundle(param) }
            tNoteDetailFragment.arguments = bundle
            tNoteDetailFragment.callback = callback
            return tNoteDetailFragment
        }
    }

    interface ICourseNoteDetailCallback : CourseNoteDialogFragment.NoteDialogCallback {
        override fun close()

        fun editNote(position: Int, courseId: Long, noteId: Long)
    }
}
