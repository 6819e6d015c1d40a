/*
 * One answer entry: a question id and an optional chosen option.
 */
package cn.org.dalrifen.solterex.network.body

class LiLaiFeedbackAnswer(// 问题id
        val id: String, val option: String?)
