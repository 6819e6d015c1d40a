/*
 * Binds a mixed task list with three row kinds: titles, toggles and child tasks. The delegate
 * picks each row's type from the item's runtime class, and bindData passes the row to the matching
 * binder, which casts the item to that class. Child rows draw as slices of one rounded card. A
 * child row's shape therefore depends on where it sits in beans and on the item that follows it.
 * Title rows register this adapter as the click listener for their intro buttons, and those clicks
 * open the title's router URL.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.IYiMiTaskItem
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskTitleBean
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskToggleBean
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TextViewHelper.setDrawables
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView
import kotlin.math.max

/**
 * 益米任务列表
 */
class YiMiTaskListAdapter(
        list: MutableList<IYiMiTaskItem>,
        listener: BaseListAdapterKT.BaseListItemClickListener ) :
    BaseListAdapterKT<IYiMiTaskItem>(list, 0, listener), BaseListAdapterKT.BaseListChildItemClickListener {

    init {
        // The codes returned here must match the registered layouts and the cases in bindData. The
        // toggle check runs first, and any item that is neither toggle nor title gets 0, so
        // bindData will cast it to YiMiTaskChildListBean.
        val delegate = object : MultiTypeDelegate<IYiMiTaskItem>() {
            override fun getItemType(t: IYiMiTaskItem, position: Int): Int {
                if (t is YiMiTaskToggleBean)
                    return 2
                if (t is YiMiTaskTitleBean)
                    return 1
                return 0
            }
        }
        delegate.registerItemType(0, R.layout.item_mission_center_task_child)
        delegate.registerItemType(2, R.layout.item_mission_center_task_toggle)
        delegate.registerItemType(1, R.layout.item_mission_center_task_title)

        setMultiTypeDelegate(delegate)
    }

    /**
     * position is the index into beans, which lets the method inspect the next item.
     */
    private fun bindChildItem(holder: BaseListVH, item: YiMiTaskChildListBean, position: Int) {
        val rflRoot = holder.retrieveView<RoundFrameLayout>(R.id.rflRoot)
        //圆角 和 padding
        val isLast = position == beans.size - 1 || beans[position + 1] is YiMiTaskTitleBean
        var bottom = 0
        var bottomRadius = 0f
        // Only the last child of a group gets 12dp of bottom padding and a 12dp bottom radius.
        // Every other row resets both to 0, which matters because holders are reused.
        if (isLast) {
            bottom = 12.getDp()
            bottomRadius = 12f.getDp()
        }
        rflRoot.setPadding(rflRoot.paddingLeft, rflRoot.paddingTop, rflRoot.paddingRight, bottom)
        // Top corners are rounded only for position 0 of the whole list, not for the first child
        // of each later group.
        val topRadius = if (position == 0) 12f.getDp() else 0f
        rflRoot.setCornerRadii(topRadius, topRadius, bottomRadius, bottomRadius)

        // isInvited switches the card, description text and progress track to the highlighted
        // colour scheme.
        val isXPTask = item.isInvited

        //rootView样式
        val rclContent = holder.retrieveView<RoundConstraintLayout>(R.id.rclContent)
        val colorSep = R.color.colorf8
        if (isXPTask) {
            rclContent.setBackgroundColor(R.color.c_fceff0.getResColor())
            rclContent.setStrokeColor(R.color.c_29d93639.getResColor())
        } else {
            rclContent.setBackgroundColor(R.color.white.getResColor())
            rclContent.setStrokeColor(colorSep.getResColor())
        }
        //标题 和 认证图标
        val tvTitle = holder.retrieveView<TextView>(R.id.tv_title)
        tvTitle.text = item.name
        tvTitle.setDrawables(if (item.requiredAuth) R.drawable.me_ic_task_item_auth else 0)
        //进度文案 x/n
        val finishNum = item.finishNum
        val totalNum = item.totalNum
        val isMoreTask = item.isMallType
        val tvNum = holder.retrieveView<TextView>(R.id.tvNum)
        // The x/n counter shows only for non-mall tasks whose total is above 1. A totalNum of 1
        // hides it, and mall tasks use the progress bar instead.
        val isShowNum = !isMoreTask && totalNum > 1
        tvNum.setIsShow(isShowNum)
        if (isShowNum) {
            tvNum.text = StringUtil.getStringFormat(R.string.format_mission_center_progress, finishNum, totalNum)
        }
        //描述
        val tv_des = holder.retrieveView<TextView>(R.id.tv_des)
        tv_des.text = item.desc
        tv_des.setTextColor((if (isXPTask) R.color.color66 else R.color.color99).getResColor())
        //奖励
        val tvRewardNum = holder.retrieveView<RoundTextView>(R.id.tvRewardNum)
        val (text, res, color) = item.getPointsDisplay()
        // The reward badge is hidden only when the display text is exactly "+0", and its other
        // fields are set only when it is visible.
        val reward0 = "+0" == text
        tvRewardNum.setIsShow(!reward0)
        if (!reward0) {
            tvRewardNum.text = text
            tvRewardNum.setDrawables(res)
            tvRewardNum.setBackgroundColor(color.getResColor())
        }

        //按钮
        val tv_go = holder.retrieveView<RoundTextView>(R.id.tv_go)
        // The triple holds colour resource ids for background, stroke and text, and each is
        // resolved with getResColor.
        val (bg, stroke, text_color) = item.getStatusColors()
        tv_go.text = item.buttonText
        tv_go.setBackgroundColor(bg.getResColor())
        tv_go.setStrokeColor(stroke.getResColor())
        tv_go.setTextColor(text_color.getResColor())

        //进度条和进度描述
        val process = holder.retrieveView<ProgressBar>(R.id.progressBar)
        process.setIsShow(isMoreTask)
        // The code expects the progress drawable to be a LayerDrawable with a background layer.
        // The track tint is reapplied on every bind so a recycled bar never keeps the other
        // scheme's colour.
        val progressDrawable = process.progressDrawable
        (progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.background)
                .let { it: Drawable -> DrawableCompat.setTint(it, (if (isXPTask) R.color.white else colorSep).getResColor()) }
        if (isMoreTask) {
            process.max = totalNum
            process.progress = finishNum
        }
        val tvProgress = holder.retrieveView<TextView>(R.id.tvProgress)
        tvProgress.setIsShow(isMoreTask)
        if (isMoreTask) {
            // total is clamped to at least 1 only for the bias division, while the text still
            // shows the raw totalNum. For example, finishNum 3 and totalNum 4 give a bias of 0.75,
            // which slides the label three quarters of the way along.
            val total = max(totalNum, 1)
            tvProgress.text = StringUtil.getStringFormat(R.string.format_task_progress, finishNum, totalNum)
            val lp = tvProgress.layoutParams as ConstraintLayout.LayoutParams
            lp.horizontalBias =  (finishNum.toFloat() / total)
        }
    }

    /**
     * Shows the intro text when there is one. The same introButtonText then appears either as
     * tvAllTask (no intro) or as tvDetail (with intro), never both.
     */
    private fun bindTitleItem(holder: BaseListVH, item: YiMiTaskTitleBean) {
        holder.setText(R.id.tvTitle, item.name)

        //描述内容
        val tvDes = holder.retrieveView<TextView>(R.id.tvDes)
        val des = item.introDesc
        val isShowDes = !des.isNullOrEmpty()
        if (isShowDes) {
            tvDes.text = des
        }
        tvDes.setIsShow(isShowDes)
        holder.setShow(R.id.vDesBg, isShowDes)
        //全部任务
        val allTaskText = item.introButtonText
        val hasAllTask = !allTaskText.isNullOrEmpty()
        val isShowAllTask = hasAllTask && !isShowDes//无介绍的时候才显示全部任务
        holder.setShow(R.id.groupAll, isShowAllTask)
        if (isShowAllTask) {
            val tvAllTask = holder.retrieveView<TextView>(R.id.tvAllTask)
            tvAllTask.text = allTaskText
            // The click listener is attached only when the button is visible. Clicks come back to
            // onItemChildClickListener.
            holder.setChildClickListener(tvAllTask, this)
        }
        //查看详情
        val tvDetail = holder.retrieveView<TextView>(R.id.tvDetail)
        val isShowDetail = hasAllTask && isShowDes//有介绍的时候才显示查看详情
        tvDetail.setIsShow(isShowDetail)
        if (isShowDetail) {
            tvDetail.text = allTaskText
            holder.setChildClickListener(tvDetail, this)
        }
    }

    /**
     * Sets the toggle row's label and icon straight from the item.
     */
    private fun bindToggleItem(holder: BaseListVH, item: YiMiTaskToggleBean) {
        holder.setText(R.id.tvToggle, item.text)
        holder.setImageResource(R.id.ivToggle, item.icon)
    }

    /**
     * dataPosition indexes beans and also selects the view type, and position is not used here.
     * Each branch relies on the delegate's mapping for its cast.
     */
    override fun bindData(holder: BaseListVH, position: Int, dataPosition: Int) {
        val item = beans[dataPosition]
        when(getItemViewType(dataPosition)){
            1 ->{
                bindTitleItem(holder, item as YiMiTaskTitleBean)
            }
            2 ->{
                bindToggleItem(holder, item as YiMiTaskToggleBean)
            }
            else -> {
                bindChildItem(holder, item as YiMiTaskChildListBean, dataPosition)
            }
        }
    }

    /**
     * Only tvAllTask and tvDetail on title rows get this listener, so position is expected to be a
     * title bean's index. The routerUrl of that bean is handed to RouterJump.
     */
    override fun onItemChildClickListener(view: View, position: Int) {
        when(view.id){
            R.id.tvAllTask, R.id.tvDetail ->{
                val bean = beans[position]
                bean as YiMiTaskTitleBean
                RouterJump.parseMissionRoute(bean.routerUrl)
            }
        }
    }


}
