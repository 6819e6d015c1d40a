/*
 * Groups a process id, a token and an auth code into one immutable value.
 */
package cn.org.dalrifen.solterex.network.body

data class CheckPhoneJYBody(val processId: String, val token:String, val authcode:String)
