/*
 * Pairs a possibly null catalog with an optional callback and integer flags that default to 0.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog

class CourseCatalogEntry(val catalog: CourseDetailItemCatalog?, val callback: (() -> Unit)? = null, val flags: Int = 0)
