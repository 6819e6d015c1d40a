/*
 * Fills play-history rows for BaseListAdapter, which receives the list, layout id and tag, while
 * this class sets each view by id. Each row shows a cover, a title, an optional category label, a
 * checkbox visible only in selection mode, and a learning-progress label when some play time is
 * recorded.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.PlayHistoryBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;

import java.util.List;
import java.util.Locale;

public class PlayHistoryAdapter extends BaseListAdapter<PlayHistoryBean> {

    private boolean selectionMode;

    public PlayHistoryAdapter(List<PlayHistoryBean> list, int resId, String tag) {
        super(list, resId, tag);
    }

    @Override
    public void bindItem(ItemViewHolder holder, PlayHistoryBean bean, int position) {
        holder.setImage(R.id.tv_photo, bean.coverPicUrl, 1);
        holder.setText(R.id.tv_title, bean.title);

        // A missing category hides the label with INVISIBLE, so it keeps its space and the row
        // layout does not shift.
        if (!TextUtils.isEmpty(bean.classifyTitle)) {
            holder.setVisibility(R.id.tv_classify_title, View.VISIBLE);
            holder.setText(R.id.tv_classify_title, bean.classifyTitle);
        } else {
            holder.setVisibility(R.id.tv_classify_title, View.INVISIBLE);
        }

        // The checked state comes from the bean, so selection mode only changes the checkbox's
        // visibility, and a new mode applies to each row when that row is next bound.
        holder.setVisibility(R.id.cb_select, selectionMode ? View.VISIBLE : View.GONE);
        holder.setChecked(R.id.cb_select, bean.isSelected());

        if (bean.playDuration != 0) {
            holder.setVisibility(R.id.tv_learning_progress, View.VISIBLE);
            holder.setText(R.id.tv_learning_progress, formatProgress(bean.playDuration, bean.totalDuration));
        } else {
            holder.setVisibility(R.id.tv_learning_progress, View.INVISIBLE);
        }
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    private String formatProgress(long playDuration, long duration) {
        // playDuration is divided by totalDuration * 1000. Example: 90000 over 300 gives 90000 /
        // 300000 * 100 = 30, shown as 已学习30%; 2000 over 300 gives about 0.67, shown as under 1%;
        // 297000 gives 99, shown as complete.
        double progress = (double) playDuration / (duration * 1000) * 100;
        if (progress <= 1) {
            return "已学习不足1%";
        } else if (progress >= 99) {
            return "已学习完成";
        } else {
            // The cast truncates, so 45.9 is shown as 45%.
            return String.format(Locale.CHINA, "已学习%d%%", (int) progress);
        }
    }
}
