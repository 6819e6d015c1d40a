/*
 * Describes one user info row: a string-resource label, an editable value and a required flag.
 */
package cn.org.dalrifen.solterex.mine.userinfo

import androidx.annotation.StringRes

class UserInfoItemBean constructor(
    @StringRes val keyId: Int,
    var value: String?,
    val isRequired: Boolean = true
)
