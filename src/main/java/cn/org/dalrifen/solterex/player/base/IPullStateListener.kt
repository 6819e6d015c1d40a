/*
 * TxPullControler raises these callbacks as its live stream starts, loads, pauses or fails.
 */
package cn.org.dalrifen.solterex.player.base

interface IPullStateListener {

    fun onStart()

    fun onError(type:Int,error: Int = 0)

    fun onLoading()

    fun onPause()

    fun onComplete()
}
