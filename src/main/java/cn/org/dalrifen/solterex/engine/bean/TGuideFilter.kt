/*
 * Each instance maps through ORMLite to one row of tb_guide_filter, storing a department choice
 * with its order for a uid and author id.
 */
package cn.org.dalrifen.solterex.engine.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "tb_guide_filter")
class TGuideFilter {
    /**
     * With generatedId, ORMLite assigns the key on insert, so leave it 0 for new rows.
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

    // 科室名称
    @DatabaseField(columnName = "department_name")
    var departmentName: String = ""
}
