package cn.org.dalrifen.solterex.formula.detail

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * 反馈详情入参
 * */
@Keep
class FeedbackDetailBody(var feedbackId: Long?) : RequestBodyMarker
