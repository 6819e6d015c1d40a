/*
 * Bottom dialog that renders an HTML reference string as clickable text. newInstance stores the
 * HTML in the arguments so it is kept when the fragment is recreated, and onCreate reads it back.
 * onViewCreated shows it in a view fixed at half the screen height, inside a
 * FixHeightBottomSheetDialog.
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
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

class ReferenceBottomDialog:BaseBottomDialogFragment() {
  companion object {
    const val ARG_KEY = "arg_key"

    fun newInstance(referenceHtml:String?):ReferenceBottomDialog{
      val dialog = ReferenceBottomDialog()
      val bundle = Bundle()
      bundle.putString(ARG_KEY,referenceHtml)
      dialog.arguments = bundle
      return dialog
    }
  }

  private lateinit var binding: TitleBinding
  private var referenceHtml:String? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.run {
      referenceHtml = getString(ARG_KEY)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return FixHeightBottomSheetDialog(context!!)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.title, container, false)
    binding = TitleBinding.bind(view)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Integer division: a 1920 px screen gives a 960 px tall text view, fixed however short the
    // HTML is.
    val maxHeight = ScreenUtils.getScreenHeight(context)/2
    binding.apply {
      titleText.run {
        layoutParams.height = maxHeight
        // A null string renders as empty text; LinkMovementMethod is what makes anchors in the
        // HTML respond to taps.
        text = Html.fromHtml(referenceHtml ?: "")
        movementMethod = LinkMovementMethod.getInstance()
      }
    }
  }
}
