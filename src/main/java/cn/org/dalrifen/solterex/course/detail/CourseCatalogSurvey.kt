/*
 * Uses an ORMLite table to cache each catalog's survey and answer entries, keyed by course type
 * and course id. cacheList writes one row for each CourseCatalogAutoDialogBean. getCacheList reads
 * back every row for a course.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.sql.SQLException

@DatabaseTable(tableName = "course_catalog_survey")
class CourseCatalogSurvey {
    companion object {
        const val TYPE_SURVEY = 0
        const val TYPE_ANSWER = 1


        private const val COLUMN_COURSE_TYPE = "courseType"
        private const val COLUMN_COURSE_ID = "courseId"

        /**
         * Rows are only ever added. The id is generated, so caching the same list twice stores
         * every entry twice.
         */
        fun cacheList(courseType: Int, courseId: Long, catalogId: Long, surveyList: List<CourseCatalogAutoDialogBean>) {
            for (info in surveyList) {
                val dao = DBhelper.getHelper().get<CourseCatalogSurvey, Long>(CourseCatalogSurvey::class.java)

                val cache = CourseCatalogSurvey().apply {
                    this.courseType = courseType
                    this.courseId = courseId
                    this.catalogId = catalogId
                    this.type = info.type
                    this.typeId = info.typeId
                }
                // create is not wrapped in a try, so an SQLException goes to the caller and stops
                // the loop partway through.
                dao.create(cache)
            }
        }

        @Throws(SQLException::class)
        fun getCacheList(courseType: Int, courseId: Long): List<CourseCatalogSurvey>? {
            val dao = DBhelper.getHelper().get<CourseCatalogSurvey, Long>(CourseCatalogSurvey::class.java)
            // catalogId is not filtered, so rows from all catalogs of the course come back
            // together.
            return dao.queryBuilder().where().eq(COLUMN_COURSE_TYPE, courseType)
                    .and().eq(COLUMN_COURSE_ID, courseId).query()
        }
    }

    @DatabaseField(generatedId = true, columnName = "id")
    var id: Long = 0
    @DatabaseField(columnName = "courseType")
    var courseType = 0
    @DatabaseField(columnName = "courseId")
    var courseId: Long = 0
    @DatabaseField(columnName = "catalogId")
    var catalogId: Long = 0
    @DatabaseField(columnName = "type")
    var type = TYPE_SURVEY
    @DatabaseField(columnName = "typeId")
    var typeId: String? = null
}
