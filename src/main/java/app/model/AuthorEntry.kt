/*
 * ORMLite mapping for author_list rows, each with id, name and initial string columns defaulting
 * to empty.
 */
package app.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "author_list")
class AuthorEntry {
    @DatabaseField(columnName = "id")
    var id = ""
    @DatabaseField(columnName = "name")
    var name = ""
    @DatabaseField(columnName = "initial")
    var initial = ""
}
