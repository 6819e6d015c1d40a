/*
 * Holds one catalog tab: its title and its list of catalog items.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import cn.org.dalrifen.solterex.ksbd.course.CatalogItem

class CatalogTab(
    val title: String,
    val list: List<CatalogItem>
)
