/*
 * Holds a user's member level, growth values, rights list and messages as a Serializable object,
 * with helpers that interpret the level string.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.content.Context
import app.model.getUserMemberDataDir
import java.io.Serializable

class UserMemberData(
    var growthValue: Int,
    var level:String?,
    val memberRight:List<UserMemberRight>,
    val nextLevelGrowthValue: Int,
    val noAuthMessage:String?,
    val routerUrl:String?,
) : Serializable {
    fun isValidLevel() : Boolean {
        // The check ignores case, so a level starting with "v0" or "V0" is invalid, null is
        // invalid, and "V3" is valid.
        return level != null && !level!!.startsWith("v0", true)
    }

    fun getLevelNumber(): Int? {
        // Only the exact strings V1 to V7, upper or lower case, give a number. For example, "v8"
        // or " V1" yields null.
        return when (level) {
            "V1", "v1" -> 1
            "V2", "v2" -> 2
            "V3", "v3" -> 3
            "V4", "v4" -> 4
            "V5", "v5" -> 5
            "V6", "v6" -> 6
            "V7", "v7" -> 7
            else -> null
        }
    }

    companion object {
        private const val serialVersionUID:Long=-72
    }
}

/**
 * 会员数据缓存文件路径，与启动时读取的路径相同
 */
fun getMemberCachePath(context: Context): String = context.getUserMemberDataDir()
