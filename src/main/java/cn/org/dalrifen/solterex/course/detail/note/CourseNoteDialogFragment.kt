/*
 * Hosts a note detail screen as a child fragment, with an image view that closes it. newInstance
 * puts the CourseNoteDetailParam into the arguments bundle and sets the callback on the instance.
 * onViewCreated reads the param back under the key "params" and passes it, with the same callback,
 * to CourseNoteDetailFragment. A click on the image calls the callback's close.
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
import cn.org.dalrifen.solterex.view.StatefulFragment

class CourseNoteDialogFragment : StatefulFragment(), View.OnClickListener {

    companion object NoteDialogFactory {
        fun newInstance(
            param: CourseNoteDetailParam,
            callback: NoteDialogCallback
        ): CourseNoteDialogFragment {
            val fragment = CourseNoteDialogFragment()
            val args = Bundle()
            with(IntentExtras) { args.putParcelableToBundle(param) }
            fragment.arguments = args
            // The callback lives only in this field and not in the arguments, so a fragment the
            // system recreates from its bundle has a null callback, and its child gets null too.
            fragment.callback = callback
            return fragment
        }
    }

    interface NoteDialogCallback {
        fun onNoteClick(type: Int, typeId: Long, noteId: Long)

        fun close()
    }

    private lateinit var binding: ImageTextBinding
    var callback: NoteDialogCallback? = null

    override fun onClick(v: View?) {
        when (v) {
            binding.image -> {
                callback?.close()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ImageTextBinding.inflate(layoutInflater)
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClickListener(this)
        // After recreation the child fragment manager has already restored the child into
        // R.id.root, so adding it again would stack a second copy.
        if (childFragmentManager.findFragmentById(R.id.root) != null) return
        val transaction = childFragmentManager.beginTransaction()
        val param =
            arguments?.getParcelable<Parcelable>("params") as? CourseNoteDetailParam
        if (param != null) {
            transaction.add(
                R.id.root, CourseNoteDetailFragment.newInstance(
                    param, callback
                )
            ).commitAllowingStateLoss()
        } else {
            // Without a readable param, the child still opens, with CourseNoteDetailParam(0,
            // false).
            transaction.add(
                R.id.root, CourseNoteDetailFragment.newInstance(
                    CourseNoteDetailParam(0, false), callback
                )
            ).commitAllowingStateLoss()
        }
    }
}
