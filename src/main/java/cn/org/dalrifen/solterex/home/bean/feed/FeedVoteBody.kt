/*
 * Carries the chosen option ids as a request body; the set drops duplicates.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class FeedVoteBody(
    private val optionIdList: Set<Long>
) : RequestBodyMarker
