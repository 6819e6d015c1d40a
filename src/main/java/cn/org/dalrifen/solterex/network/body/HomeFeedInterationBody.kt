package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

/**
 * 互动参数
 */
class HomeFeedInterationBody(
    private val articleId: Long,
    private val needCutOptionList: Int = 1
) : RequestBody2
