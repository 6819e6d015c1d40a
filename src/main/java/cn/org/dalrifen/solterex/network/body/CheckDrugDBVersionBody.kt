/*
 * Holds a version string and a check type that defaults to 2.
 */
package cn.org.dalrifen.solterex.network.body

class CheckDrugDBVersionBody(val version:String, val checkType:Int = 2)
