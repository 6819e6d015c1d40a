/*
 * Carries a catalog entry, an optional share-success callback, and a type, which defaults to 0.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog

class SpecialShareSuccessBean(val data: CourseDetailItemCatalog?,
                              val shareSuccess: (() -> Unit)? = null,
                              val type: Int = 0)
