/*
 * Builds analytics property maps for a feed function entry and sends show or click events.
 * Subclasses supply the name and can add attributes through trackCommonAttr, which runs after the
 * base keys are set.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics

abstract class BaseTrackFeedFunc {

    protected abstract fun getFuncName():String

    /**
     * A show event is sent once per instance, while each click is sent.
     */
    private var isShow = false

    private fun getMap(cardPosition:Int,funcPosition:Int?):MutableMap<String,Any>{
        val map = mutableMapOf<String,Any>()
        map["\$element_position"] = cardPosition
        map["\$element_name"] = getFuncName()
        // The position key is added only when the caller passes a function position.
        if(funcPosition != null){
            map[DSApplication.mCtx.resources.getString(R.string.v2_feedContentPos)] = funcPosition
        }
        trackCommonAttr(map)
        return map
    }


    fun trackClick(cardPosition:Int,funcPosition:Int?,linkType:String){
        val map = getMap(cardPosition, funcPosition)
        // The link type is written after trackCommonAttr, so it replaces any value the hook set
        // under that key.
        map[DSApplication.mCtx.resources.getString(R.string.v1_linkContent)] = linkType
        AdAnalytics.homeSelectedFuncClick(map)
    }

    fun trackShow(cardPosition:Int,funcPosition:Int?){
        if(isShow){
            return
        }
        isShow = true
        AdAnalytics.homeSelectedFuncShow(getMap(cardPosition, funcPosition))
    }

    protected open fun trackCommonAttr(map:MutableMap<String,Any>){

    }
}
