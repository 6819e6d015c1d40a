/*
 * Lets view helpers run requests and show messages without knowing the concrete page. bindRequest
 * and bindLifecycle both just call bind, and the message helpers both end in showMessage.
 */
package app.base

import android.content.Context
import androidx.annotation.StringRes
import app.presenter.ActivityView
import io.reactivex.Observable

/**
 * A page that runs requests for its views: it binds a request to its own lifecycle (so results
 * stop arriving once the page is gone) and shows messages.
 */
interface BaseView : ActivityView {
    fun hostContext(): Context?

    /** The request, delivered on the main thread and disposed with the page. */
    fun <T> bind(observable: Observable<T>): Observable<T>

    fun <T> bindRequest(observable: Observable<T>): Observable<T> = bind(observable)

    fun <T> bindLifecycle(observable: Observable<T>): Observable<T> = bind(observable)

    fun showHint(msg: String?) {
        showMessage(msg)
    }

    fun showToastRes(@StringRes resId: Int) {
        // With no host context, null is passed on as the message.
        showMessage(hostContext()?.getString(resId))
    }
}
