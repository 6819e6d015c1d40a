/*
 * Hosts the meeting list fragment under a custom title bar whose right button turns the fragment's
 * refreshing on and off. onCreate reuses a fragment already in frame_layout, as after recreation,
 * and adds a new one only when none is attached. The button starts visible. After that,
 * onSelectionChanged shows or hides it.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.HomeActivityMedicineMeetingBinding
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.OnSelectionChangeListener
import cn.org.dalrifen.solterex.view.customview.DSTextView
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 药品会议列表
 */
@Route(path = "/app/meetingList")
class MedicineMeetingActivity :
    BaseBindingActivity<HomeActivityMedicineMeetingBinding>(HomeActivityMedicineMeetingBinding::inflate),
    OnSelectionChangeListener {

    companion object {
        private fun onBackClick(activity: MedicineMeetingActivity, view: View) {
            activity.finish()
        }

        private fun onToggleClick(
            toggleView: DSTextView,
            fragment: MedicineMeetingFragment,
            view: View
        ) {
            // The selected state is flipped first, so the fragment gets the new state: selected
            // means refreshing is turned on.
            toggleView.isSelected = !toggleView.isSelected
            fragment.setRefreshing(toggleView.isSelected)
        }
    }

    /**
     * Hides the right button when there is no selection. Its selected state is kept, so it
     * reappears as it was left.
     */
    override fun onSelectionChanged(selected: Boolean) {
        binding.titleBar.tvRightBtn.visibility = if (selected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: MedicineMeetingActivity = this
        binding.titleBar.btBack.setOnClickListener {
            onBackClick(activity, it)
        }
        binding.titleBar.tvTitle.setText(R.string.medicine_meeting)
        val fragment =
            supportFragmentManager.findFragmentById(R.id.frame_layout) as? MedicineMeetingFragment
                ?: MedicineMeetingFragment()
        // The isAdded check stops a second copy from being added when the fragment was restored
        // from saved state.
        if (!fragment.isAdded) {
            // commitAllowingStateLoss commits even after the state is saved, but the add can then
            // be lost if the activity is recreated.
            supportFragmentManager.beginTransaction().add(R.id.frame_layout, fragment)
                .commitAllowingStateLoss()
        }
        val tv: DSTextView = binding.titleBar.tvRightBtn
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tv.setVisibility(View.VISIBLE)
        tv.setText(R.string.medicine_in_meeting)
        tv.setCompoundDrawablePadding(ViewUtil.dipToPx(8))
        tv.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_medicine_meeting_red_dot, 0, 0, 0
        )
        tv.setOnClickListener {
            onToggleClick(tv, fragment, it)
        }
    }
}
