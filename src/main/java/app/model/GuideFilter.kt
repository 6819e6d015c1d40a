/*
 * Stores a user's guide filter choices in the ORMLite table tb_guide_filter: author, department,
 * sort order and department name.
 */
package app.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "tb_guide_filter")
class GuideFilter {

    /**
     * The database assigns this when a row is created.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Long = 0

    @DatabaseField(columnName = "uid")
    var uid: Long = 0

    @DatabaseField(columnName = "author_id")
    var authorId: Long = 0

    @DatabaseField(columnName = "department_id")
    var departmentId: Long = 0

    @DatabaseField(columnName = "order")
    var order: Int = 1

    @DatabaseField(columnName = "department_name")
    var departmentName: String = ""
}
