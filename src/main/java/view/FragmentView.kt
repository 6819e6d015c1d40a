/*
 * Only the display calls are declared. The in-page loading view and the loading dialog each have
 * their own show and hide pair.
 */
package view

/**
 * A page that shows the states of a request driven by a PageRequest live data: an in-page loading
 * view and a loading dialog, a full-page status page (10 no network, 20 server error, 30 with the
 * server's message), and error toasts and dialogs.
 */
interface FragmentView {
    /** Shows the in-page loading view. */
    fun showLoading()

    /** Ends the loading the page shows. */
    fun hideLoading()

    fun showLoadingDialog()

    fun hideLoadingDialog()

    /** Shows the status page for [state] (10 no network, 20 server error). */
    fun showStatusPage(state: Int)

    /** Shows the status page for [state] with the server's [message]. */
    fun showStatusPageWithMessage(state: Int, message: String)

    /**
     * The message is nullable here, unlike in showStatusPageWithMessage, so implementers must
     * handle a missing text.
     */
    fun showErrorToast(message: String?)

    /** Tells the user that the request failed, without a message of its own. */
    fun showGenericError()

    fun showErrorDialog(message: String?)
}
