/*
 * Extends ILiveOtherListener with player-screen callbacks. Only clickMobilePlay and mobilePause
 * lack default bodies, and catalog is routed to IPopup's default implementation.
 */
package cn.org.dalrifen.solterex.player.base

import android.graphics.Bitmap
import android.widget.PopupWindow

import androidx.annotation.StringRes

import cn.org.dalrifen.solterex.live.player.base.ILiveOtherListener

interface IPlayerOtherListener: ILiveOtherListener {
    fun canPlay(): Boolean = true

    fun clickMobilePlay(): Boolean

    fun mobilePause()

    fun closePointDetail() {

    }

    fun shareLock(){

    }

    fun next(){

    }

    fun buy(){

    }

    fun onSnapshot(b:Bitmap){

    }

    fun catalogRoute(){

    }

    @StringRes
    fun getGuideKey():Int?{
        // Null means no guide string is supplied; a non-null value must be a string resource id.
        return null
    }

    override fun catalog(index: Int): PopupWindow? {
        return IPopup.DefaultImpls.catalog(this, index)
    }
}
