/*
 * Restyles only the signing prompt. When showAuthInfo is false, it supplies its own layout, theme
 * and btn_ok/btn_cancel ids. The read-only view keeps the base layout and buttons, with theme 0.
 * Title and content lookups still use the base ids.
 */
package authdialog

import androidx.annotation.StyleRes
import app.network.body.AuthInfoBindBusiness
import app.network.report.AuthPromptConfig
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.activity.BaseActivity

class AltAuthDialog(activity: BaseActivity, authData: AuthPromptConfig, businessBody: AuthInfoBindBusiness) :
    AuthDialog(activity, authData, businessBody) {

    override fun getLayoutRes(showAuthInfo: Boolean): Int =
        if (showAuthInfo) super.getLayoutRes(showAuthInfo) else R.layout.layout_auth_dialog_alt

    override fun getPrimaryButtonId(showAuthInfo: Boolean): Int =
        if (showAuthInfo) super.getPrimaryButtonId(showAuthInfo) else R.id.btn_ok

    override fun getSecondaryButtonId(showAuthInfo: Boolean): Int =
        if (showAuthInfo) super.getSecondaryButtonId(showAuthInfo) else R.id.btn_cancel

    @StyleRes
    override fun getThemeRes(showAuthInfo: Boolean): Int =
        if (showAuthInfo) 0 else R.style.Theme_Alt
}
