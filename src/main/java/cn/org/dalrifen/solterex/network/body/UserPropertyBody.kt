/*
 * Request body that names one user property by key and gives its new value as a String.
 */
package cn.org.dalrifen.solterex.network.body

/**
 * Open so that UserMajorBody and UserSchoolBody can fix property to their own key while adding
 * extra ids.
 */
open class UserPropertyBody(val property: String, val value: String) {

    /**
     * Allowed keys for property, where the string values rather than the constant names are what
     * property holds, so PROPERTY_ANONYMOUS_NAME yields anonymousNickName and PROPERTY_NAME yields
     * name.
     */
    companion object {

        // 昵称
        const val PROPERTY_NICKNAME = "nickName"
        // 真实姓名
        const val PROPERTY_NAME = "name"
        // 性别
        const val PROPERTY_SEX = "sex"
        // 类型
        const val PROPERTY_TYPE = "type"
        // 头像url
        const val PROPERTY_HEAD_URL = "headUrl"

        // 邮箱
        const val PROPERTY_EMAIL = "email"
        // 职称
        const val PROPERTY_TITLE = "title"
        // 科室
        const val PROPERTY_DEPARTMENT = "department"
        // 医院
        const val PROPERTY_HOSPITAL = "hospital"
        // 选择的大专业+专业
        const val PROPERTY_MAJOR = "major"
        // 毕业时间
        const val PROPERTY_GRADUATION_TIME = "graduationTime"
        // 学校
        const val PROPERTY_SCHOOL = "school"
        // 学历
        const val PROPERTY_EDUCATION = "education"
        // 自己选择或输入的医院
        const val PROPERTY_INPUT_HOSPITAL = "inputHospital"
        // 是否是专家
        const val PROPERTY_EXPERT = "expert"
        // 匿名昵称
        const val PROPERTY_ANONYMOUS_NAME = "anonymousNickName"
    }
}
