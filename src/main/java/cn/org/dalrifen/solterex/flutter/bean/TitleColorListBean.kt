/*
 * Wraps a mutable list of TitleColorBean entries as one object.
 */
package cn.org.dalrifen.solterex.flutter.bean

import androidx.annotation.Keep

@Keep
class TitleColorListBean(
    var list: MutableList<TitleColorBean>
)
