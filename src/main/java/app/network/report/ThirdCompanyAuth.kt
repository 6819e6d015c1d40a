/*
 * Persists one company authentication record per row, keyed by a generated id and tagged with a
 * user uid. The status and time fields are stored as given, without checks.
 */
package app.network.report

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * ORMLite maps each field through its column name, so renaming a columnName changes the
 * stored schema.
 */
@DatabaseTable(tableName = "tb_third_company_auth")
class ThirdCompanyAuth {

    /**
     * ORMLite assigns this value on insert, so a new object keeps 0 until it is saved.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private var id: Long = 0L

    @DatabaseField(columnName = AUTH_COMPANY)
    var authCompany: String? = null

    @DatabaseField(columnName = "authStatus")
    var authStatus = 0

    @DatabaseField(columnName = "authTime")
    var authTime: Long = 0L

    @DatabaseField(columnName = "uid")
    var uid: Long = 0L

    companion object {
        /**
         * The annotation above reuses this constant, so queries by name and the column stay
         * matched. UID instead repeats the literal "uid" used on its field.
         */
        const val AUTH_COMPANY = "authCompany"
        const val UID = "uid"
    }

    fun getId(): Long {
        return this.id
    }

    fun setId(id: Long) {
        this.id = id
    }

}
