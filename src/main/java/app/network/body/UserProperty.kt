/*
 * Carries a single user-profile edit as a property key and its new value, both plain strings fixed
 * at construction. The companion constants list the key strings for nickname, avatar, profile
 * details, education, email, anonymous name, hospital check-in and sex. The class is open, so
 * subclasses can extend it.
 */
package app.network.body

/**
 * 用户属性
 */
open class UserProperty(val property:String,val value:String) {

    /**
     * Only the string values matter to property, so renaming a constant keeps the key, but editing
     * a string changes which key is used. The values are camelCase, for example
     * PROPERTY_GRADUATION_TIME holds graduationTime.
     */
    companion object{
        /**
         * 修改用户昵称
         */
        const val PROPERTY_NICKNAME = "nickName"

        /**
         * origin 修改用户头像
         */
        const val PROPERTY_HEAD_URL = "headUrl"

        /**
         * origin 修改用户个人简介
         */
        const val PROPERTY_TYPE = "type"

        /**
         * origin 修改用户真实姓名
         */
        const val PROPERTY_NAME = "name"

        /**
         * origin 修改用户头衔
         */
        const val PROPERTY_TITLE = "title"

        /**
         * origin 修改用户医学专长
         */
        const val PROPERTY_EXPERT = "expert"

        /**
         * origin 修改用户执业医院
         */
        const val PROPERTY_HOSPITAL = "hospital"

        /**
         * origin 修改用户执业科室
         */
        const val PROPERTY_DEPARTMENT = "department"

        /**
         * origin 修改用户学校
         */
        const val PROPERTY_SCHOOL = "school"

        /**
         * origin 修改用户学历
         */
        const val PROPERTY_EDUCATION = "education"

        /**
         * origin 修改用户学习专业
         */
        const val PROPERTY_MAJOR = "major"

        /**
         * origin 修改用户毕业时间
         */
        const val PROPERTY_GRADUATION_TIME = "graduationTime"

        /**
         * origin 修改用户邮箱地址
         */
        const val PROPERTY_EMAIL = "email"

        /**
         * 修改匿名
         */
        const val PROPERTY_ANONYMOUS_NAME = "anonymousNickName"

        /**
         * 修改入住
         */
        const val PROPERTY_INPUT_HOSPITAL = "inputHospital"

        /**
         * 修改性别
         */
        const val PROPERTY_SEX = "sex"
    }
}
