/*
 * ORMLite entity for tb_third_company_auth, storing per user id a platform name, auth status and
 * auth time; id is database-generated.
 */
package cn.org.dalrifen.solterex.subject.limit.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 本地用户选择的第三方平台的权限方案
 */
@DatabaseTable(tableName = "tb_third_company_auth")
class TThirdCompanyAuth {

    /**
     * Column names shared with the field annotations so queries can reference the uid and
     * authCompany columns.
     */
    companion object {
        const val UID = "uid"
        const val AUTH_COMPANY = "authCompany"
    }

    @DatabaseField(generatedId = true, columnName = "id")
    var id: Long = 0

    @DatabaseField(columnName =  UID)
    var uid: Long = 0

    // 第三方平台名称
    @DatabaseField(columnName =  AUTH_COMPANY)
    var authCompany: String? = null

    @DatabaseField(columnName = "authStatus")
    var authStatus: Int = 0

    @DatabaseField(columnName = "authTime")
    var authTime: Long = 0
}
