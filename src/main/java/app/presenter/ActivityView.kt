/*
 * Adapts ApiView to three page primitives, so implementers only write progress and message
 * display.
 */
package app.presenter

/**
 * A page that shows the state of its requests: a progress indicator while one runs, and messages.
 * The ApiView calls go to these by default: loading shows the progress, a result shows its message.
 */
interface ActivityView : ApiView {
    fun showProgress()

    fun hideProgress()

    fun showMessage(msg: String?)

    override fun showLoading() {
        showProgress()
    }

    /**
     * isSuccess is ignored: success and failure show the message alike, and nothing here hides the
     * progress.
     */
    override fun showResult(isSuccess: Boolean, msg: String?) {
        showMessage(msg)
    }

    override fun showToast(toast: String?) {
        showMessage(toast)
    }
}
