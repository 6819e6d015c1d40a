/*
 * Contract that moves a page between loading, content, empty and error states, shows its messages
 * and dialogs, and wraps Rx streams in the page's lifecycle. The implementing page decides how
 * each state is drawn and how each binding ends.
 */
package base

import androidx.annotation.StringRes
import app.presenter.ApiView
import io.reactivex.Observable

/**
 * A view that stands for a page: its states (loading, success, empty, error with a code and
 * message), messages and dialogs, and requests bound to the page's lifecycle. It is an ApiView,
 * so request observers can report to it.
 */
interface FragmentView : ApiView {
    fun showNetworkError()

    fun showToastRes(@StringRes msgId: Int)

    fun <T : Any> bindLifecycle(observable: Observable<T>): Observable<T>

    fun <T> bindUntilDestroy(observable: Observable<T>): Observable<T>

    fun showError(code: Int, errorMsg: String)

    fun showErrorCode(code: Int)

    fun showEmpty()

    /** Shows [dialogMsg] and sends the user to log in. */
    fun showErrorAndLogin(dialogMsg: String?)

    fun showSuccess()

    fun hideDialog()

    fun dismissDialog()
}
