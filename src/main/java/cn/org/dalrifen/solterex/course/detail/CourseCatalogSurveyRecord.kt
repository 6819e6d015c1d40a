/*
 * Maps ORMLite rows of the course_catalog_survey table, each linking a course and catalog entry to
 * one sort item's priority and typeId. saveAll writes one row per list item through the cached
 * DAO, and queryByCourse reads back every row matching both courseType and courseId.
 */
package cn.org.dalrifen.solterex.course.detail

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import app.database2.DatabaseHelper
import java.sql.SQLException

@DatabaseTable(tableName = "course_catalog_survey")
class CourseCatalogSurveyRecord {
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Long = 0

    @DatabaseField(columnName = courseType2)
    var courseType = 0

    @DatabaseField(columnName = courseId2)
    var courseId: Long = 0

    //课程目录
    @DatabaseField(columnName = "catalogId")
    var catalogId: Long = 0

    @DatabaseField(columnName = "type")
    var type = 0

    @DatabaseField(columnName = "typeId")
    var typeId: String? = null
    companion object {
        const val TYPE_SINGLE = 0

        const val TYPE_MULTI = 1
        private const val courseType2 = "courseType"
        private const val courseId2 = "courseId"
        /**
         * Each row is created on its own without a transaction, so a failing create leaves earlier
         * rows stored; an empty list writes nothing. The item's priority goes into the type
         * column.
         */
        fun saveAll(courseType: Int, courseId: Long, catalogId: Long, list: List<CourseSortItem>) {
            for (item in list) {
                val dao = DatabaseHelper.getInstance().getCachedDao<CourseCatalogSurveyRecord, Long>(
                    CourseCatalogSurveyRecord::class.java
                )
                val record = CourseCatalogSurveyRecord()
                record.courseType = courseType
                record.courseId = courseId
                record.catalogId = catalogId
                record.type = item.priority
                record.typeId = item.typeId
                dao.create(record)
            }
        }

        @Throws(SQLException::class)
        fun queryByCourse(courseType: Int, courseId: Long): MutableList<CourseCatalogSurveyRecord>? {
            val dao = DatabaseHelper.getInstance().getCachedDao<CourseCatalogSurveyRecord, Long>(
                CourseCatalogSurveyRecord::class.java
            )
            // Uses the same private column-name constants as the annotations, so the filter
            // matches the mapped columns.
            return dao.queryBuilder().where().eq(courseType2, courseType).and()
                .eq(courseId2, courseId).query()
        }
    }
}
