/*
 * Holds the app's test type, cached in testType (where -1 means not yet read) and persisted in
 * preferences. Debug builds force TYPE_NORMAL, so isDebugType and getDebugSuffix report the debug
 * type only in non-debug builds.
 */
package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.BuildConfig
import prefs.PreferenceUtils

object TestTypeHelper {
    const val TEST_TYPE_KEY = "spKeyTestType"
    const val TYPE_NORMAL = 0
    const val TYPE_DEBUG = 2

    @JvmField
    var testType: Int = -1

    @JvmStatic
    val testTypePreference: Int
        get() {
            if (debugFlag) {
                testType = TYPE_NORMAL
            } else if (testType == -1) {
                testType =
                    PreferenceUtils.getInt(TEST_TYPE_KEY, TYPE_NORMAL)
            }
            return testType
        }

    @JvmStatic
    val debugFlag
        get() = BuildConfig.DEBUG

    /**
     * 非 debug 时抛出传入的异常
     *
     * @param throwable
     */
    @JvmStatic
    fun rethrowIfDebug(throwable: Throwable) {
        if (!debugFlag) {
            throw throwable
        }
    }

    @JvmStatic
    val isDebugType: Boolean
        get() = TYPE_DEBUG == testTypePreference

    @JvmStatic
    fun setTestType(testType : Int) {
        // Updates the cache as well, so later reads skip preferences; in debug builds the getter
        // still replaces this value with TYPE_NORMAL.
        TestTypeHelper.testType = testType
        PreferenceUtils.putInt(TEST_TYPE_KEY, testType)
    }

    @JvmStatic
    fun getDebugSuffix(): String {
        return if (TYPE_DEBUG == testTypePreference) {
            "_debug"
        } else {
            ""
        }
    }
}
