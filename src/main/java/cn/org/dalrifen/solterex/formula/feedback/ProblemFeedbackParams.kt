package cn.org.dalrifen.solterex.formula.feedback

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 问题反馈页
 * */
@Keep
@Parcelize
class ProblemFeedbackParams(var formulaId: Long, var formulaName: String, var rewardCue: String?) : Parcelable
