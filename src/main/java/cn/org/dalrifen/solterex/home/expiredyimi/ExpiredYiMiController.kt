/*
 * Manages a floating tip that shows how many points are about to expire. It inflates the view into
 * a container and positions it in the bottom-end corner. refresh checks login, today's dismissal
 * and a 60-second throttle, then fetches data in a coroutine and shows or hides the tip. Closing
 * the tip stores today's date under a key for the current user, and later refreshes on that day
 * keep the tip hidden. attachTo must run before refresh does anything, and detach cancels the
 * fetch and removes the view.
 */
package cn.org.dalrifen.solterex.home.expiredyimi

import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import app.databinding.ImageTextPairBinding
import prefs.PreferenceUtils
import app.route.Router
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 到期益米浮动提示业务控制器
 * 负责 tip 的显示、隐藏、刷新、本地消失记录和点击跳转
 */
class ExpiredYiMiController {

    private var tipBinding: ImageTextPairBinding? = null
    private val repository = ExpiredYiMiRepository()
    private var routerUrl: String? = null
    private var refreshJob: Job? = null
    private var lastRefreshTime = 0L

    /**
     * 绑定提示视图到容器
     */
    fun attachTo(container: ViewGroup) {
        // attachTo only works once, so a second call never adds a second tip view.
        if (tipBinding != null) return
        val binding = ImageTextPairBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        // These are FrameLayout params, so the gravity and margins only take effect when the
        // container lays out its children with FrameLayout rules.
        binding.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            rightMargin = dpToPx(container, EXPIRE_TIP_RIGHT_MARGIN_DP)
            bottomMargin = dpToPx(container, EXPIRE_TIP_BOTTOM_MARGIN_DP)
        }
        // The tip starts hidden and becomes visible only after a successful refresh calls showTip.
        binding.root.isVisible = false
        binding.container.setOnClickListener {
            // This uses the routerUrl from the last showTip, which is still null if no data has
            // been shown yet.
            Router.open(routerUrl)
        }
        binding.image.setOnClickListener {
            // The close icon hides the tip and records the date, so later refreshes on the same
            // day hide it before any request.
            hideTip()
            markDismissedToday()
        }
        container.addView(binding.root)
        tipBinding = binding
    }

    /**
     * 从容器移除提示视图并取消刷新任务
     */
    fun detach() {
        refreshJob?.cancel()
        refreshJob = null
        tipBinding?.root?.let { root ->
            (root.parent as? ViewGroup)?.removeView(root)
        }
        tipBinding = null
    }

    /**
     * 拉取后端数据并更新提示展示状态
     */
    fun refresh(scope: CoroutineScope, force: Boolean = false) {
        // Before attachTo, or after detach, refresh does nothing.
        if (tipBinding == null) return
        if (!UserSessionHelper.isLoggedIn() || isDismissedToday()) {
            hideTip()
            return
        }
        val now = SystemClock.elapsedRealtime()
        // A value of 0 means no refresh has happened yet. For example, with a last refresh at
        // 10,000 ms and now at 55,000 ms, the gap of 45,000 is below 60,000, so the call is
        // skipped unless force is set.
        if (!force && lastRefreshTime != 0L && now - lastRefreshTime < REFRESH_INTERVAL_MS) {
            return
        }
        // The time is stored before the request, so a failed fetch still holds off the next
        // attempt for the full interval.
        lastRefreshTime = now
        // Cancelling the previous job stops an older response from overwriting a newer one.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            val data = repository.fetchExpiredYiMiTip()
            // detach may have run while the request was suspended, and in that case the result is
            // dropped.
            if (tipBinding == null) return@launch
            // Login and dismissal are checked again because they may have changed during the
            // request. A null result, a false flag or a count of zero or less all hide the tip.
            if (!UserSessionHelper.isLoggedIn() || isDismissedToday() || data == null || !data.showExpireTip || data.expirePoints <= 0) {
                hideTip()
                return@launch
            }
            showTip(data)
        }
    }

    /**
     * 填充接口数据并展示到浮动入口
     */
    private fun showTip(data: ExpiredYiMiData) {
        val binding = tipBinding ?: return
        routerUrl = data.routerUrl
        binding.titleText.text = data.expirePoints.toString()
        // A null or empty tipText leaves the subtitle as it was, either the layout's text or the
        // text from an earlier call.
        data.tipText?.takeIf { it.isNotEmpty() }?.let {
            binding.subtitleText.text = it
        }
        binding.root.isVisible = true
    }

    /**
     * 隐藏浮动入口
     */
    private fun hideTip() {
        tipBinding?.root?.isVisible = false
    }

    /**
     * 记录用户当天已关闭提示
     */
    private fun markDismissedToday() {
        PreferenceUtils.putString(getDismissedDateKey(), getToday())
    }

    /**
     * 判断用户当天是否点击过关闭
     */
    private fun isDismissedToday(): Boolean {
        // Dismissal counts only when the stored date equals today's formatted date, so the tip can
        // show again on the next day.
        return PreferenceUtils.getString(getDismissedDateKey(), "") == getToday()
    }

    /**
     * 获取当前日期
     */
    private fun getToday(): String {
        // The date is formatted in the device's default time zone, so "today" follows the local
        // calendar day.
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    }

    /**
     * 根据用户id生成存储关闭过期提示的日期key
     */
    private fun getDismissedDateKey(): String {
        // Adding the uid to the key keeps each account's dismissal separate on a shared device.
        return CLOSED_DATE_KEY_PREFIX + UserSessionHelper.getUserInfo().uid
    }

    /**
     * dp 转 px
     */
    private fun dpToPx(container: ViewGroup, dp: Float): Int {
        // Adding 0.5 rounds to the nearest pixel. For example, 9 dp at density 2.75 gives 24.75,
        // plus 0.5 is 25.25, which becomes 25.
        return (dp * container.resources.displayMetrics.density + 0.5f).toInt()
    }

    companion object {
        /**
         * 刷新间隔 60s
         */
        private const val REFRESH_INTERVAL_MS = 60 * 1000L
        /**
         * 保留最近一次关闭到期提示的日期用于当天内拦截
         */
        private const val CLOSED_DATE_KEY_PREFIX = "expired_yimi_closed_date_"
        /**
         * 浮动入口距离右侧边距 dp
         */
        private const val EXPIRE_TIP_RIGHT_MARGIN_DP = 6f
        /**
         * 浮动业务入口距离底部边距 dp
         */
        private const val EXPIRE_TIP_BOTTOM_MARGIN_DP = 9f
    }
}
