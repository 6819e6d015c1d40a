package cn.org.dalrifen.solterex.formula.feedback

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * 问题反馈入参
 * */
@Keep
class ProblemFeedbackBody(var content:String,var formulaId:Long?,var pics:String?=null ):RequestBodyMarker
