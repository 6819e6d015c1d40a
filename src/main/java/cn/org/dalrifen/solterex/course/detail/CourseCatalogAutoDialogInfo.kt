/*
 * Holds what a catalog dialog needs: description, button, catalog, type and typeId.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog

class CourseCatalogAutoDialogInfo(val des: String?,
        var confirmBtn: Int, val catalog: CourseDetailItemCatalog, val type: Int = TYPE_ANSWER, val typeId: String) {

    companion object {
        const val TYPE_ANSWER = 0
        const val TYPE_SURVEY = 1
        const val TYPE_SURVEY_FORCE = 2
    }

    /**
     * Both survey types count as surveys; only TYPE_SURVEY_FORCE counts as forced.
     */
    val isSurvey: Boolean
        get() = type == TYPE_SURVEY || type == TYPE_SURVEY_FORCE
    val isSurveyForce: Boolean
        get() = type == TYPE_SURVEY_FORCE

}
