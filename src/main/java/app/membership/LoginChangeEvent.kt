package app.membership

/**
 * 登录状态变化事件：isLogin 为 true 表示登录成功，false 表示退出；loginPage 为发起登录的页面（可为空）
 */
class LoginChangeEvent @JvmOverloads constructor(
    val isLogin: Boolean,
    val loginPage: String? = null
) {
    /** A login event is a successful login. */
    val isSuccess: Boolean
        get() = isLogin
}
