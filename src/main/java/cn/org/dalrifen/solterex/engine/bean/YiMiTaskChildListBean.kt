/*
 * Carries one task entry through Parcelable and turns its fields into display values for a list
 * row. The invite flag picks the color scheme in getStatusColors and the points color in
 * getPointsDisplay, while awardType picks which points string and icon are shown. The colors and
 * icons come back as resource IDs, not resolved colors.
 */
package cn.org.dalrifen.solterex.engine.bean

import app.model.Tagged
import android.os.Parcelable
import cn.org.dalrifen.solterex.R
import kotlinx.parcelize.Parcelize

@Parcelize
class YiMiTaskChildListBean(

    val id: Int = 0,
    val name: String? = null,
    val desc: String? = null,
    var jumpType: Int = 0,
    val totalNum: Int = 0,
    var finishNum: Int = 0,
    val buttonText: String? = null,
    var finished: Boolean = false,
    val jumpParam: String? = null,
    var requiredAuth: Boolean = false,
    private val inviteFlag: Boolean? = null,
    private val awardType: Int? = null,
    private val points: String? = null,
    private val mallPoints: String? = null,
    private val businessType: Int? = null,

    ) : Parcelable, Tagged, IYiMiTaskItem {

    /**
     * 获取任务状态对应的颜色 Triple(背景色, 文字色, 按钮色)
     */
    fun getStatusColors(): Triple<Int, Int, Int> {
        // Invite takes priority over finished: an invited, finished task gets a rainbow_green
        // background, while a finished task that is not invited keeps a white background.
        return if (isInvited) {
            // 邀请流程中，根据完成状态变色
            val bg = if (finished) R.color.rainbow_green else R.color.rainbow_blue
            Triple(bg, R.color.base_white, R.color.base_slow_black)
        } else if (finished) {
            // 已完成（非邀请流程）
            Triple(R.color.base_white, R.color.rainbow_green, R.color.rainbow_green)
        } else {
            // 待完成（非邀请流程）
            Triple(R.color.base_white, R.color.redFF5753, R.color.redFF5753)
        }
    }

    /**
     * 获取积分显示信息 Triple(积分文字, 图标资源ID, 颜色)
     */
    fun getPointsDisplay(): Triple<String, Int, Int> {
        val pointsColor =
            if (isInvited) R.color.base_text_darkerorange else R.color.C_FA8432
        // Only awardType 2 shows mallPoints with the fan_point icon; null or any other value falls
        // back to points with the integral icon.
        return if (awardType == 2) {
            Triple("+$mallPoints", R.mipmap.fan_point, pointsColor)
        } else {
            Triple("+$points", R.mipmap.integral, pointsColor)
        }
    }

    /**
     * 业务类型 businessType - 2:商城
     */
    val isMallType: Boolean
        get() = businessType != null && businessType == 2

    /**
     * 是否是邀请
     */
    val isInvited: Boolean
        get() = inviteFlag == true

}
