/*
 * Version check body whose checkType defaults to 2 unless the caller passes 1 for APP.
 */
package app.network.body

class VersionCheckBody(
    val version:String,
    /**
     * APP = 1; 微信小程序 = 2
     */
    val checkType:Int = 2
)
