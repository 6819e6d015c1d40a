/*
 * Reuses the unfollow confirmation dialog with the two delete-content strings as its texts,
 * handing the given callback to it unchanged.
 */
package cn.org.dalrifen.solterex.ugc.admire

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.column.list.ConfirmUnattentionDialog
import cn.org.dalrifen.solterex.utils.StringUtil

class ConfirmDeleteUgcDialog(confirmUnattention: () -> Unit) :
    ConfirmUnattentionDialog(StringUtil.getString(R.string.confirm_delete_content), StringUtil.getString(R.string.confirm_delete1), confirmUnattention) {

}
