/*
 * Shows a task list made of section titles, task rows and expand/collapse toggles, with each
 * item's class choosing its layout through YiMiTaskTypeMapper. convert casts each item to the
 * class its view type implies and hands it to one binder per kind. Task rows style themselves from
 * their neighbours, so a run of tasks between titles looks like one rounded card. The adapter is
 * also its own child-click listener: the buttons on title rows call onItemChildClick, which
 * navigates to that title's routerUrl.
 */
package app.adapter

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter2.BaseListAdapter
import app.adapter2.BaseListAdapter.OnItemChildClickListener
import app.adapter2.BaseListAdapter.OnItemClickListener
import app.adapter2.MultiTypeDelegate
import ext.dpToPx
import ext.dpToPxInt
import ext.getColor
import app.color.setVisibleOrGone
import app.graphics.TintUtils
import app.membership.MembershipManager
import app.model.Tagged
import app.route.Router
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskTitleBean
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskToggleBean
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView

class YiMiTaskAdapter(list: MutableList<Tagged>, listener: OnItemClickListener) :
    BaseListAdapter<Tagged>(list, 0, listener), OnItemChildClickListener {
    init {
        val typeDelegate = YiMiTaskTypeMapper()
        typeDelegate.registerSingle(0, R.layout.item_yimi_task_child)
        typeDelegate.registerSingle(2, R.layout.item_task_expand_toggle)
        typeDelegate.registerSingle(1, R.layout.item_yimi_task_title)
        setMultiTypeDelegate(typeDelegate)
    }

    public override fun convert(holder: BaseViewHolder, layoutPosition: Int, position: Int) {
        val item = data[position]
        when (getItemViewType(position)) {
            // The casts rely on the type mapper: any item that is neither a toggle nor a title
            // must be a YiMiTaskChildListBean, or the else branch throws ClassCastException.
            2 -> bindToggleItem(holder, item as YiMiTaskToggleBean)
            1 -> bindTitleItem(holder, item as YiMiTaskTitleBean)
            else -> bindChildItem(holder, item as YiMiTaskChildListBean, position)
        }
    }

    override fun onItemChildClick(view: View, position: Int) {
        val id = view.id
        // Only the two title-row buttons are handled, and both are bound only on title rows, so
        // the item at this position is cast as a YiMiTaskTitleBean.
        if (id != R.id.tv_button && id != R.id.tv_button_expand) {
            return
        }

        val router = data[position] as YiMiTaskTitleBean
        Router.navigate(router.routerUrl)
    }

    private fun bindChildItem(holder: BaseViewHolder, bean: YiMiTaskChildListBean, position: Int) {
        val contentFrame = holder.findView<RoundFrameLayout>(R.id.rl_content_frame_container)
        // A task row closes its card when it is the final item or the next item is a title. The
        // size check short-circuits, so position + 1 is read only when it exists. For [task, task,
        // title, task], positions 1 and 3 are last.
        val last = (position == data.size - 1
                || (data[position + 1] is YiMiTaskTitleBean))
        val bottomRadius = (if (last) dpToPx(12f) else 0f)
        contentFrame.setPadding(
            contentFrame.getPaddingLeft(),
            contentFrame.getPaddingTop(),
            contentFrame.getPaddingRight(),
            (if (last) dpToPxInt(12) else 0)
        )
        // Only the very first item in the list gets rounded top corners; a task directly after a
        // title keeps square ones.
        val topRadius = (if (position == 0) dpToPx(12f) else 0f)
        contentFrame.setCornerRadii(topRadius, topRadius, bottomRadius, bottomRadius)

        val invited = bean.isInvited
        val container = holder.findView<RoundConstraintLayout>(R.id.cl_item_yimi)
        // Invited tasks switch to a tinted background and a red-toned stroke; the description
        // colour and the progress-track tint below follow the same flag.
        if (invited) {
            container.setBackgroundColor(getColor(R.color.FFF0F1))
            container.setStrokeColor(getColor(R.color.D7574E))
        } else {
            container.setBackgroundColor(getColor(R.color.white))
            container.setStrokeColor(getColor(R.color.color_eeeeee))
        }

        val tvName = holder.findView<TextView>(R.id.tv_text2)
        tvName.setText(bean.name)
        // Tasks that need auth show a lock drawable, and 0 clears any drawable left over from a
        // recycled row.
        TextViewHelper.setDrawables(
            tvName, if (bean.requiredAuth) R.drawable.new_icon_lock_task else 0
        )


        val target = bean.totalNum
        val finished = bean.finishNum
        val mallType = bean.isMallType
        val tvProgress1 = holder.findView<TextView>(R.id.tv_progress1)
        // The done/total fraction appears only for non-mall tasks with a target above 1, such as 2
        // of 5; mall tasks show a progress bar and label instead.
        val showFraction = !mallType && target > 1
        setVisibleOrGone(tvProgress1, showFraction)
        if (showFraction) {
            tvProgress1.setText(AppTextUtils.getFormattedString(R.string.task_expand_fraction, finished, target))
        }

        val tvDesc = holder.findView<TextView>(R.id.tv_desc)
        tvDesc.setText(bean.desc)
        tvDesc.setTextColor(getColor(if (invited) R.color.member_tag_des else R.color.color_666666))

        val tvPoint = holder.findView<RoundTextView>(R.id.tv_point)
        val display = bean.getPointsDisplay()
        val pointText = display.first
        val pointIcon = display.second
        val bgColor = display.third
        // Points are hidden when the display text is exactly "+0". Otherwise the text, icon and
        // background colour all come from getPointsDisplay.
        val hasPoint = pointText != "+0"
        setVisibleOrGone(tvPoint, hasPoint)
        if (hasPoint) {
            tvPoint.setText(pointText)
            TextViewHelper.setDrawables(tvPoint, pointIcon)
            tvPoint.setBackgroundColor(getColor(bgColor))
        }

        val tvButton = holder.findView<RoundTextView>(R.id.tv_action)
        // The triple is used in order as the background, stroke and text colour resource ids of
        // the action button.
        val buttonStyle = bean.getStatusColors()
        val bg = buttonStyle.first
        val stroke = buttonStyle.second
        val text = buttonStyle.third
        tvButton.setText(bean.buttonText)
        tvButton.setBackgroundColor(getColor(bg))
        tvButton.setStrokeColor(getColor(stroke))
        tvButton.setTextColor(getColor(text))

        val progressBar = holder.findView<ProgressBar>(R.id.center_progress_bar)
        setVisibleOrGone(progressBar, mallType)
        // The cast requires the bar's progress drawable to be a LayerDrawable; its background
        // layer is tinted white for invited tasks and light grey otherwise.
        val bgDrawable = (progressBar.getProgressDrawable() as LayerDrawable).findDrawableByLayerId(
            android.R.id.background
        )
        TintUtils.tint(bgDrawable, getColor(if (invited) R.color.white else R.color.color_eeeeee))

        if (mallType) {
            progressBar.setMax(target)
            progressBar.setProgress(finished)
        }

        val tvProgress = holder.findView<TextView>(R.id.tv_progress)
        setVisibleOrGone(tvProgress, mallType)
        if (mallType) {
            // Clamping the divisor to at least 1 stops the bias from dividing by zero. The label
            // slides along the bar: 3 finished of 10 gives a horizontal bias of 0.3, and target 0
            // with 0 finished gives 0.
            val safeTarget = Math.max(target, 1)
            tvProgress.setText(AppTextUtils.getFormattedString(R.string.task_expand_progress, finished, target))
            val param = tvProgress.getLayoutParams() as ConstraintLayout.LayoutParams
            param.horizontalBias = finished.toFloat() / safeTarget
        }
    }

    private fun bindTitleItem(holder: BaseViewHolder, memberDay: YiMiTaskTitleBean) {
        holder.setText(R.id.tv_title, memberDay.name)
        val tvInfo = holder.findView<TextView>(R.id.tv_tag_info)
        val infoText = memberDay.introDesc
        // The intro text decides which of the two button slots is used: the plain button in
        // fl_button when there is no intro, the expand button when there is one; with no button
        // text, neither shows.
        val hasIntro = !infoText.isNullOrEmpty()
        if (hasIntro) tvInfo.setText(infoText)
        setVisibleOrGone(tvInfo, hasIntro)
        holder.setCheckedCompat(R.id.v_line, hasIntro)

        val buttonText = memberDay.introButtonText
        val hasBtn = !buttonText.isNullOrEmpty()
        val showNormal = hasBtn && !hasIntro
        holder.setCheckedCompat(R.id.fl_button, showNormal)
        if (showNormal) {
            val normalButton = holder.findView<TextView>(R.id.tv_button)
            normalButton.setText(buttonText)
            holder.bindChildClickListener(normalButton, this)
        }

        val expandButton = holder.findView<TextView>(R.id.tv_button_expand)
        val showExpand = hasBtn && hasIntro
        setVisibleOrGone(expandButton, showExpand)
        if (showExpand) {
            expandButton.setText(buttonText)
            holder.bindChildClickListener(expandButton, this)
        }

        // memberDayDes is passed straight to MembershipManager, which fills the tv_tag view.
        MembershipManager.bindMembershipTag(holder.findView<TextView>(R.id.tv_tag), memberDay.memberDayDes)
    }

    private fun bindToggleItem(holder: BaseViewHolder, expandItem: YiMiTaskToggleBean) {
        holder.setText(R.id.tv_text, expandItem.text)
        holder.setImageRes(R.id.iv_icon, expandItem.icon)
    }

    /**
     * 3 种 viewType：
     * - YiMiTaskToggleBean → 2，折叠切换项
     * - YiMiTaskTitleBean  → 1，标题项
     * - 其他               → 0，任务项
     */
    private class YiMiTaskTypeMapper : MultiTypeDelegate<Tagged>() {
        public override fun getItemType(t: Tagged, i: Int): Int {
            if (t is YiMiTaskToggleBean) {
                return 2
            }
            if (t is YiMiTaskTitleBean) {
                return 1
            }
            return 0
        }
    }
}
