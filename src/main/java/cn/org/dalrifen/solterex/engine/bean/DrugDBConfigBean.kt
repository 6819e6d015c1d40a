/*
 * ORMLite maps each instance to one key/value row of the "config" table.
 */
package cn.org.dalrifen.solterex.engine.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "config")
class DrugDBConfigBean{
    /**
     * The property is named version, but it reads and writes the "key" column.
     */
    @DatabaseField(columnName = "key")
    var version: String = ""

    @DatabaseField(columnName = "value")
    var value: String = ""
}
