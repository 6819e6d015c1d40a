/*
 * Holds the exchange items alongside an optional sign-in member state.
 */
package cn.org.dalrifen.solterex.mine

import androidx.annotation.Keep
import app.model.MemberState

@Keep
class JmExchangeListData(
    val completeSignIn: MemberState?,
    val items: List<JmExchangeItemData>
)
