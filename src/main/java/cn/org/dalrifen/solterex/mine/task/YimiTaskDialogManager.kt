/*
 * Shows the sign-in dialogs for one activity: sign success, award, rule sheets, a month-paged sign
 * calendar and a confirm prompt that opens notification settings. Plain dialogs share the single
 * dialog slot, and rule sheets share the weak ruleDialogRef. dismissDialogs closes whichever of
 * these is open, and most show methods call it first. Calendar months are fetched by
 * loadCalendarData, cached in calendarData along with the server time in selectedTime, and reused
 * by showCalendar; markSignedDay edits that cache in place. The Listener hears when the success
 * dialog is confirmed and when a rule sheet is done.
 */
package cn.org.dalrifen.solterex.mine.task

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.ApiClient
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SignCalendarData
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.network.kt.requestForActivity
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.IconButtonRowBinding
import app.databinding.ImagePagerBinding
import cn.org.dalrifen.solterex.databinding.MeDialogTaskSignInSuccessBinding
import app.model.MemberState
import prefs.PreferenceUtils
import app.constants2.ActionStatsReporter
import ext.getColor
import ext.getResString
import app.route.Router
import app.gallery.ScreenUtils
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import app.dialog2.DialogHelper
import java.lang.ref.WeakReference
import java.util.Calendar

class YimiTaskDialogManager(
    private val activity: BaseActivity,
    private val listener: Listener
) {
    interface Listener {
        fun onRuleDismissed()
        fun onConfirmed()
    }

    /**
     * Holds the current plain AlertDialog; each show method that builds one stores it here so
     * dismissDialogs can close it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Kept weak so the manager does not hold a closed rule sheet in memory; if the sheet was
     * collected, dismissDialogs skips it.
     */
    private var ruleDialogRef: WeakReference<BottomSheetDialogFragment>? = null
    /**
     * Holds the months from the last calendar request and is null until they load; markSignedDay
     * and the calendar dialog both read this same list.
     */
    private var calendarData: List<SignCalendarData>? = null
    /**
     * The calendar pager uses this reference time to pick today; it is set from the server
     * response and from markSignedDay.
     */
    private var selectedTime: Long = 0

    fun showSignSuccessDialog(score: Int) {
        dismissDialogs()

        val dialogBinding = MeDialogTaskSignInSuccessBinding.inflate(LayoutInflater.from(activity))
        dialog = AlertDialog.Builder(activity, R.style.transparent_dialog)
            .setView(dialogBinding.root).setCancelable(false).show()

        // Closing skips listener.onConfirmed; only the main button reports confirmation.
        dialogBinding.ivSignInSuccessClose.setOnClickListener {
            dismissDialogs()
        }
        dialogBinding.btnSignInSuccess.setOnClickListener {
            listener.onConfirmed()
            dismissDialogs()
        }
        dialogBinding.tvSignInSuccessDes.text = activity.getString(R.string.sign_meet_text, score)
    }

    fun showSignRuleDialog(url: String?) {
        dismissDialogs()
        // Open dialogs are dismissed before this check, so an empty url just closes them.
        if (url.isNullOrEmpty()) return
        val param = MyRightsRuleParam(url)
        ruleDialogRef = WeakReference(MyRightsRuleDialog.newInstance(param))
        ruleDialogRef?.get()?.show(activity.supportFragmentManager, "sign_rule_dialog")
    }

    fun showSignAwardDialog(data: MemberState) {
        dismissDialogs()
        val binding = IconButtonRowBinding.inflate(LayoutInflater.from(activity))
        val dialog = AlertDialog.Builder(activity, R.style.transparent_dialog).setView(binding.root)
            .setCancelable(false).show()
        this.dialog = dialog
        binding.secondIcon.setOnClickListener { dismissDialogs() }
        binding.button.setText(data.buttonContent ?: activity.getString(R.string.click_use))

        // The dialog always closes, and navigation happens only when a router URL is present.
        binding.button.setOnClickListener {
            dismissDialogs()
            val url = data.buttonRouterUrl
            if (url != null) {
                Router.navigate(url)
            }
        }
        binding.label.setText(buildAwardText(data))
    }

    fun showSignDialog(data: MemberState, isFromReceive: Boolean) {
        dismissDialogs()
        val points = data.points
        // The per-uid preference defaults to true, so the plain success dialog appears on the
        // first qualifying call for that user and is then switched off. The receive flow and first
        // use of the new version always go to the award dialog.
        if (PreferenceUtils.getBoolean(DSApplication.userInfo.uid.toString(), true) && !isFromReceive && !data.isFirstUseNewVersion) {
            showSignSuccessDialog(points)
            PreferenceUtils.putBoolean(DSApplication.userInfo.uid.toString(), false)
        } else {
            showSignAwardDialog(data)
        }
    }

    /**
     * Marks the entry for the day of timeMillis in the cached calendar. Does nothing until calendar data
     * has loaded. Calendar.MONTH is zero-based, so it adds 1 to match the one-based month in
     * SignCalendarData.
     */
    fun markSignedDay(timeMillis: Long) {
        if (calendarData.isNullOrEmpty()) return
        selectedTime = timeMillis
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        val year = calendar.get(Calendar.YEAR)
        val monthIndex = calendar.get(Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // forEach is inline, so the bare returns below exit markSignedDay itself, and only the
        // first month matching year and month is examined. For example, day 15 marks the entry at
        // index 14.
        calendarData?.forEach { monthData ->
            if (monthData.year != year || monthData.month != monthIndex) return@forEach
            monthData.list.forEachIndexed { index, awardListBean ->
                if (index + 1 == dayOfMonth) {
                    awardListBean.markSignedWithDouble()
                    return
                }
            }
            // Stops after the matching month, even if it has fewer entries than dayOfMonth.
            return
        }
    }

    fun dismissDialogs() {
        // This only dismisses; the references stay set, so a later call dismisses the same objects
        // again.
        dialog?.dismiss()
        ruleDialogRef?.get()?.dismissAllowingStateLoss()
    }

    /**
     * On success it replaces the cached months and the reference time with the response, then
     * opens the calendar dialog.
     */
    fun loadCalendarData(title: String?) {
        activity.requestForActivity(
            api = {
                ApiClient.getInstance().getContentService().getSignonCalendar(EmptyRequestBody())
            },
            onPostSuccess = { response, data ->
                selectedTime = response.time
                calendarData = data?.list
                showCalendarDialog(title)
            }
        )
    }

    fun formatYearMonth(year: Int, month: Int): String {
        // Zero-pads the month: 7 gives year.07, and 12 gives year.12.
        return if (month > 9) "$year.$month" else "$year.0$month"
    }

    fun buildAwardText(data: MemberState): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val text = activity.getString(R.string.sign_meet_text, data.points)
        builder.append(text)
        // The orange span covers the whole text, from 0 to its length.
        builder.setSpan(ForegroundColorSpan(getColor(R.color.tw_orange_25)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun setDialogWidth(dialog: AlertDialog, ratio: Float) {
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.DialogSlideForBottom)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // The width is a fraction of the screen width, truncated: ratio 0.76 on a 1080 px
            // screen gives 820 px. The height wraps the content.
            val width = (ScreenUtils.getScreenWidth(activity) * ratio).toInt()
            DialogHelper.setWindowSize(window, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun showActivityRuleDialog(
        shouldDelay: Boolean,
        url: String?,
        onDismiss: Boolean
    ) {
        // With no URL there is no sheet to wait for, so the dismissal callback fires right away
        // when onDismiss asks for it.
        if (url.isNullOrEmpty()) {
            if (onDismiss) {
                listener.onRuleDismissed()
            }
            return
        }

        val title = getResString(R.string.activity_rule)
        val param = MyRightsRuleParam(url, title, if (shouldDelay) 5 else 0)
        val dialog = MyRightsRuleDialog.newInstance(param)
        // Only a delayed sheet gets a dismiss listener, so an immediate sheet never triggers
        // onRuleDismissed from here.
        if (shouldDelay) {
            dialog.setDismissListener {
                if (onDismiss) {
                    listener.onRuleDismissed()
                }
            }
        }

        // This method does not call dismissDialogs first, so an earlier dialog can stay open
        // underneath.
        ruleDialogRef = WeakReference(dialog)
        ruleDialogRef?.get()?.show(activity.supportFragmentManager, "activity_rule_dialog")
    }

    fun showCalendar(title: String) {
        // Fetches only when nothing is cached; otherwise it reuses calendarData and selectedTime
        // as they are.
        if (calendarData.isNullOrEmpty()) {
            loadCalendarData(title)
        } else {
            showCalendarDialog(title)
        }
    }

    // ---- Calendar dialog ----

    fun showCalendarDialog(title: String?) {
        val data = calendarData
        if (data.isNullOrEmpty()) {
            LogUtils.log("签到日历集合为空")
            return
        }

        dismissDialogs()

        val dialogBinding = ImagePagerBinding.inflate(LayoutInflater.from(activity))
        val dialog = AlertDialog.Builder(activity, R.style.BottomDialog).setView(dialogBinding.root).show()
        this.dialog = dialog

        // Start on the month in the middle of the list
        val count = data.size
        // Picks the middle index, taking the earlier one for an even count: 5 months start at 2, 4
        // months at 1, and 1 or 2 months at 0.
        val startPosition = if (count > 2) {
            if (count % 2 != 0) count / 2 else count / 2 - 1
        } else 0

        dialogBinding.countText.setText(title)
        val viewPager = dialogBinding.pager
        // The right arrow moves back one page and the left arrow moves forward one; the second
        // call clamps the index to the pager's range.
        dialogBinding.rightImage.setOnClickListener {
            AnalyticsManager.trackClick(activity.getString(R.string.sign_calendar_month_switch))
            viewPager.setCurrentItem(viewPager.currentItem - 1)
            viewPager.setCurrentItem(maxOf(viewPager.currentItem, 0))
        }
        dialogBinding.leftImage.setOnClickListener {
            AnalyticsManager.trackClick(activity.getString(R.string.sign_calendar_month_switch))
            viewPager.setCurrentItem(viewPager.currentItem + 1)
            viewPager.setCurrentItem(minOf(viewPager.currentItem, data.size - 1))
        }

        // The title for the starting month is set directly here; later changes come from
        // CalendarPageChangeListener.
        val currentMonth = data[startPosition]
        dialogBinding.titleText.setText(formatYearMonth(currentMonth.year, currentMonth.month))
        // selectedTime decides which month and day the fragments mark as today.
        viewPager.adapter = CalendarPagerAdapter(activity, data, selectedTime)
        viewPager.registerOnPageChangeCallback(CalendarPageChangeListener(data, dialogBinding, this))
        viewPager.setCurrentItem(startPosition)
    }

    fun showConfirmDialog(block: () -> Unit) {
        dismissDialogs()
        ActionStatsReporter.reportActionType(6, activity.getString(R.string.confirm_text))

        // Unlike the other dialogs, this one uses the default theme, and it is sized to 76% of the
        // screen width.
        val d = AlertDialog.Builder(activity).setView(R.layout.dialog_yimi_task).show()
        setDialogWidth(d, 0.76f)
        dialog = d

        // Views are looked up on the dialog after it is shown; the safe calls leave a missing view
        // without a listener.
        val tvLeft = d.findViewById<TextView>(R.id.tv_left)
        val tvRight = d.findViewById<TextView>(R.id.tv_right)
        tvLeft?.setOnClickListener { dismissDialogs() }
        // The caller's block runs before notification settings open, and the dialog closes last.
        tvRight?.setOnClickListener {
            block()
            SystemUtils.openNotificationSettings(activity, 6)
            dismissDialogs()
        }
    }
}
