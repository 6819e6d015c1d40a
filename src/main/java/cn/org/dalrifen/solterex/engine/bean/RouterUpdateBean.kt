/*
 * Turns a server-given minimum version into a forced-update route, or into null when the fixed
 * version 8.6.6 already meets it.
 */
package cn.org.dalrifen.solterex.engine.bean

import com.google.gson.Gson

class RouterUpdateBean(/**
                                                   * 版本号
                                                   */
        var minVersion: String?, /**
                                                   * H5地址，跳转到H5更新页
                                                   */
        var minVersionUrl: String?) {
    /**
     * Null if minVersion is missing or not above 8.6.6; otherwise the version-error route when no
     * URL is set, or the web view route with H5Params serialized as JSON by the given Gson.
     */
    fun getUpdateRoute(gson : Gson) :Pair<String,String?>?{
        //没有版本更新，或者当前版本大于minVersion
        if (minVersion.isNullOrEmpty() || compareVersion(minVersion!!, "8.6.6") <= 0){
            return null
        }
        //强制更新
        return if (minVersionUrl.isNullOrEmpty()){
            "/app/versionError" to null
        }else{
            "/app/webView" to gson.toJson(H5Params(minVersionUrl))
        }
    }

    /**
     * Compares part by part as integers, using each part's leading digits and treating missing or
     * non-numeric parts as 0: 8.10 beats 8.6.6, and 8.6 equals 8.6.0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".").map { p -> p.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val y = b.split(".").map { p -> p.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
