/*
 * Both calls return at once for a null view, or when the system service is not an
 * InputMethodManager.
 */
package input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows or hides the soft keyboard for a view. */
object InputUtils {
    private fun imm(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        // Focus is taken first since the keyboard is shown for the view that has focus.
        view.requestFocus()
        imm(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        imm(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
