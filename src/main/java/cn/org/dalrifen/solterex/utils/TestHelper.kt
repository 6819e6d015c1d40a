/*
 * Picks which server environment the app targets. Release builds are pinned to TYPE_RELEASE. Other
 * builds read a test type from shared preferences once and keep it in a process-wide cache, which
 * putTestType updates together with storage.
 */
package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.BuildConfig
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache

object TestHelper {

    /**
     * 线上服务器
     */
    const val TYPE_RELEASE = 0
    /**
     * 测试服务器
     */
    const val TYPE_TEST = 2

    private const val TEST_TYPE_KEY = "spKeyTestType"
    /**
     * -1 marks the stored value as not yet read.
     */
    private var cachedTestType = -1;


    /**
     * 在非release环境下，直接抛异常
     */
    @JvmStatic
    fun debugError(e: Throwable) {
        if (!isRelease()) {
            // Non-release builds rethrow the error, while release builds swallow it.
            throw e
        }
    }

    /**
     * 根据环境返回特殊的启动信息
     */
    @JvmStatic
    fun getBootImgExtra(): String {
        return if (getTestType() == TYPE_TEST) "_debug" else ""
    }


    @JvmStatic
    fun getTestType(): Int {
        if (isRelease()) {
            // Release mode overrides any cached or stored test type on every call.
            cachedTestType = TYPE_RELEASE
        } else if (cachedTestType == -1) {
            cachedTestType = SharedPreferencesCache.getIntConfigKey(TEST_TYPE_KEY, TYPE_RELEASE)
        }
        return cachedTestType
    }

    @JvmStatic
    fun isRelease() = BuildConfig.isReleaseMode

    @JvmStatic
    fun putTestType(testType: Int) {
        cachedTestType = testType
        SharedPreferencesCache.putIntConfigKey(TEST_TYPE_KEY, testType)
    }


}
