/*
 * The contract between a content page and its authorization prompt. show delivers the consent
 * through a callback, and getStatus and isPending tell the current consent state. The report
 * methods send exposure and click events, and release frees the prompt.
 */
package app.model2

import android.widget.TextView
import app.network.report.AuthPromptConfig
import app.network.report.ThirdCompanyAuth

/**
 * A third-party authorization prompt shown over a content page (RecommendDialog): it asks for the
 * user's consent once, remembers it, shows the consented text and reports exposure and clicks.
 */
interface RecommendView {
    /**
     * Asks for consent, or answers at once with the stored consent; errorCallback hears when the
     * prompt could not be shown.
     */
    fun show(
        callback: (authData: AuthPromptConfig, data: ThirdCompanyAuth?) -> Unit,
        errorCallback: ((isMedicalAiApp: Boolean, e: String) -> Unit)?
    )

    /** Whether the ad monitor may report; null when the prompt does not say. */
    fun getStatus(): Boolean?

    /** True while the user has not consented yet. */
    fun isPending(): Boolean

    fun reportClick(reportType: Int?, reportId: Long)

    fun reportExposure()

    /** Shows the consented text in tvAuthedDes; false when there is none to show. */
    fun bindAuthText(tvAuthedDes: TextView, data: ThirdCompanyAuth?, maxRecommend: Int): Boolean

    /**
     * Frees what the prompt holds; nothing should be called on it afterwards.
     */
    fun release()

    /**
     * True while the prompt's dialog is on screen.
     */
    fun isDialogShowing(): Boolean
}
