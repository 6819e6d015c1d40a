/*
 * A confirmation dialog that passes UnattentionDialog two fixed string resources and the caller's
 * confirm callback.
 */
package app.admire

import app.attention.UnattentionDialog
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils

class UnattentionConfirmDialog(confirmUnattention: Function0<Unit>) :
    UnattentionDialog(
        AppTextUtils.getStringById(R.string.unattention_confirm_tips),
        AppTextUtils.getStringById(R.string.before_reward_unattention_tips),
        confirmUnattention
    )
