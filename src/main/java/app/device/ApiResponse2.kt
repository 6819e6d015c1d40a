/*
 * Adds a nullable body to ApiResponse; @JvmField exposes it to Java as a public field with no
 * getter or setter.
 */
package app.device

/**
 * 带数据体的接口返回，body 为空表示接口未返回数据
 */
open class ApiResponse2<T> : ApiResponse() {
    @JvmField
    var body: T? = null
}
