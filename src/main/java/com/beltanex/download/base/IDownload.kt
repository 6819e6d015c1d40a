/*
 * Declares only the controls; progress and results are not part of this contract.
 */
package com.beltanex.download.base

/** One file transfer: started by [download], stopped by [pause] or [cancel]. */
interface IDownload {
    fun download()

    fun pause()

    fun cancel()
}
