/*
 * Groups a class detail info with its full catalog list and its free-video entries.
 */
package cn.org.dalrifen.solterex.ksbd.question

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.ksbd.classes.ClassesCatalogListBean

@Keep
class KsbdClassDetailData(
    val ksBaoVnInfo: KsbdClassDetailInfo,
    val list: List<ClassesCatalogListBean>,
    val freeVideo: List<ClassesCatalogListBean>
)
