/*
 * A drug entry in the all-results search list, built on DrugSearchResultListBean, with item type
 * 3. It tracks under its content type and, through show, reports its drug id and plain showName at
 * most once per instance. getInstructionTitle combines the display name with the standard dose
 * when there is one.
 */
package cn.org.dalrifen.solterex.search.bean

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.DrugSearchResultListBean
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.search.MainSearchHelper

class AllResultDrug : DrugSearchResultListBean(), IAllResultData {

    var enName: String? = null //例:<h>非</h>那西丁片匹,高亮文案
    var hshowName : String? =null //例:<h>非</h>那西丁片匹,高亮文案

    var hcompanyName: String? = null  //例:<h>非</h>那西丁片匹,高亮文案

    var imgUrl: String? = null      //缩略图

    override var itemType: Int = 3

    private var isExposure = false //本地用来判断，当前条目是否已经显示了。显示过，就不再显示

    /**
     * 药品的说明书标题
     * @return
     */
    fun getInstructionTitle(): String? {
        val instructionTitle = MainSearchHelper.getShowText(hshowName, showName)
        // 如果存在标准剂量, 内容按"药品名 标准剂量"显示
        return if (!standardDose.isNullOrEmpty()) {
            // When standardDose is non-empty, the title is the display name, then the single_blank
            // string resource, then the dose. A null or empty dose returns the name alone.
            return instructionTitle + getStr(R.string.single_blank) + standardDose
        } else instructionTitle
    }

    override var target: String? = null


    override fun getTrackType(): Int {
        return getContentType()
    }


    /**
     * 防止重复显示
     */
    override fun show(callback: (Long, String?, Int) -> Unit) {
        if (isExposure) return
        isExposure = true
        callback(getDrugId(), showName, getContentType())
    }
}
