/*
 * Bottom sheet that renders an HTML string as clickable text. newInstance stores the string under
 * ARG_KEY, onCreate reads it back, onCreateView inflates and binds the title layout, and
 * onViewCreated sizes the text view and fills it. The dialog itself is a PeekBottomSheetDialog.
 */
package cn.org.dalrifen.solterex.view

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.org.dalrifen.solterex.R
import app.databinding.TitleBinding
import app.gallery.ScreenUtils

class ReferenceDialogFragment : BaseBottomSheetFragment() {
    private lateinit var binding: TitleBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws NullPointerException if the fragment is not attached.
        return PeekBottomSheetDialog(context!!)
    }

    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { content = it.getString(ARG_KEY) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.title, container, false)
        binding = TitleBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val width = ScreenUtils.getScreenWidth(context)

        binding.titleText.apply {
            // The text view is made half the screen width tall, so a 1080 px wide screen gives a
            // height of 540 px.
            layoutParams.height = width / 2
            // A null content renders as empty text.
            text = Html.fromHtml(content ?: "")
            // Without this, links in the HTML do not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        const val ARG_KEY = "arg_key"
        fun newInstance(content: String?): ReferenceDialogFragment {
            val fragment = ReferenceDialogFragment()
            val args = Bundle()
            args.putString(ARG_KEY, content)
            fragment.arguments = args
            return fragment
        }
    }
}
