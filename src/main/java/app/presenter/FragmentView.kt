/*
 * Adds page-level layouts on top of ActivityView. The error layouts default to the generic
 * page-state methods, so implementers only need those.
 */
package app.presenter

/**
 * A page that also has a full-page state layout (loading, error with a state code, error with a
 * message). The codes are the page states the observers pass (10, 20, 30).
 */
interface FragmentView : ActivityView {
    fun showPageState(state: Int)

    fun showPageStateWithMessage(state: Int, msg: String?)

    fun showLoadingLayout()

    fun showErrorLayout(state: Int) {
        showPageState(state)
    }

    fun showErrorLayoutWithMessage(state: Int, msg: String?) {
        showPageStateWithMessage(state, msg)
    }
}
