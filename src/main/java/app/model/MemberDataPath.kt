/*
 * Builds the user_member_data path under the external cache without creating it; a missing cache
 * dir yields the text null.
 */
package app.model

import android.content.Context
import java.io.File

/**
 * 获得用户会员数据的存储路径
 */
fun Context.getUserMemberDataDir(): String {
    return StringBuilder().apply {
        append(externalCacheDir?.path)
        append(File.separator)
        append("user_member_data")
    }.toString()
}
