/*
 * Feedback request body: optional company, bind-business pair and the list of answers.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class LiLaiFeedbackBody(
        val company: String?,
        val authInfoBindBusiness: LiLaiAuthBindBusinessBody,
        val answers: List<LiLaiFeedbackAnswer>
) : RequestBody2
