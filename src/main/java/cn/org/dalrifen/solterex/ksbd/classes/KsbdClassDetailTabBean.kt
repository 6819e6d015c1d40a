/*
 * Pairs a tab title with its catalog entries; the private list is reached through getList.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import cn.org.dalrifen.solterex.ksbd.course.IKsbdDetailCatalog

class KsbdClassDetailTabBean(
    val title: String,
    private val list:List<IKsbdDetailCatalog>
){
    fun getList():List<IKsbdDetailCatalog>{
        return list
    }
}
