/*
 * Data class wrapping one Boolean, isAgree, as a request body.
 */
package cn.org.dalrifen.solterex.network.body

data class AgreementBody(val isAgree : Boolean)
