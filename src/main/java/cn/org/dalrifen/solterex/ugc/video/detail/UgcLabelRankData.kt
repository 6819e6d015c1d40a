/*
 * Holds a list of video detail items with an index, page number and end flag; every field is
 * optional and defaults to null.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

class UgcLabelRankData(val list:ArrayList<UgcVideoDetailData>? = null,val index:Int? = null,val pageNum:Int?=null,val isEnd:Boolean? = null)
