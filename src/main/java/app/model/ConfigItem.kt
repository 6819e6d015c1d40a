/*
 * ORMLite mapping of one config table row, holding a string key and value.
 */
package app.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "config")
class ConfigItem {
    /**
     * This maps the key column even though the property is named version.
     */
    @DatabaseField(columnName = "key")
    var version: String = ""

    @DatabaseField(columnName = "value")
    var value: String = ""
}
