/*
 * ORMLite maps each instance to one "author_list" row, each property tied to the column of the
 * same name and defaulting to an empty string.
 */
package cn.org.dalrifen.solterex.engine.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "author_list")
class GuideCreatorListBean {
    @DatabaseField(columnName = "id")
    var id: String = ""

    @DatabaseField(columnName = "name")
    var name: String = ""

    @DatabaseField(columnName = "initial")
    var initial: String = ""
}
