package app.course3

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * CourseCacheEntity 类
 * 负责：
 * 1. 表示 course_evaluate 表中的一条记录；
 * 2. 通过 OrmLite 注解与数据库表字段进行映射；
 */
@DatabaseTable(tableName = "course_evaluate")
class CourseCacheEntity {

    /**
     * generatedId lets the database assign this key on insert, so it stays 0 until the record is
     * created.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    var recordId: Long = 0

    /** 用户 ID */
    @DatabaseField(columnName = UID_FIELD)
    var userId: Long = 0

    /** 课程类型 */
    @DatabaseField(columnName = TYPE_FIELD)
    var type: Int = 0

    /** 课程类型 ID */
    @DatabaseField(columnName = TYPE_ID_FIELD)
    var typeId: Long = 0

    /**
     * Column names are constants so queries can use the same strings as the field mappings above.
     */
    companion object {
        /** 用户 ID 字段名 */
        const val UID_FIELD = "uid"
        /** 课程类型字段名 */
        const val TYPE_FIELD = "type"
        /** 课程类型 ID 字段名 */
        const val TYPE_ID_FIELD = "typeId"
    }

}
