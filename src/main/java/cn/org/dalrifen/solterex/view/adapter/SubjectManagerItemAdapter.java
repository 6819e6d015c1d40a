/*
 * Lists management actions for a live subject as text labels with icons above them. The label set
 * is fixed at construction from two flags, and a click hands the label string back to a registered
 * listener. Labels serve as both display text and identifiers: bindData picks the icon by matching
 * the string, and listeners receive the same string, so renaming a label means changing every
 * place that matches it.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import java.util.ArrayList;
import java.util.List;

public class SubjectManagerItemAdapter extends RecyclerView.Adapter {

    private List<String> items;

    private OnOperateItemClickListener listener;

    /**
     * Order sets display order. When live with no playback, the list has five entries, starting
     * with end live (结束直播) and invite guests (邀请嘉宾). A playback drops the first of these. When not
     * live, only online members, topic introduction and live room home remain, and hasPlayback is
     * ignored.
     */
    public SubjectManagerItemAdapter(boolean isLive, boolean hasPlayback) {
        items = new ArrayList<>();
        if (isLive) {
            if (!hasPlayback) {
                items.add("结束直播");
            }
            items.add("邀请嘉宾");
        }
        items.add("在线成员");
        items.add("话题介绍");
        items.add("直播间主页");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SubjectManagerItemVH) holder, position);
    }

    public SubjectManagerItemVH createHolder(ViewGroup parent, int viewType) {
        return new SubjectManagerItemVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subejct_manager, parent, false));
    }

    public void bindViewHolder(SubjectManagerItemVH holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The listener is read at click time, so it can be replaced or cleared at any point.
     */
    public void setOnOperateItemClickListener(OnOperateItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnOperateItemClickListener {
        void onItemClick(String text);
    }

    class SubjectManagerItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private DSTextView operateView;

        public SubjectManagerItemVH(View itemView) {
            super(itemView);
            operateView = (DSTextView) itemView.findViewById(R.id.tv_operate);
            itemView.setOnClickListener(this);
        }

        public void bindData(String text) {
            // resId starts at the end-live icon, so a label that matches no case still shows that
            // icon.
            int resId = R.drawable.icon_cz_jszb;
            switch (text) {
                case "结束直播":
                    resId = R.drawable.icon_cz_jszb;
                    break;
                case "邀请嘉宾":
                    resId = R.drawable.icon_yqjb;
                    break;
                case "在线成员":
                    resId = R.drawable.icon_cz_zxcy;
                    break;
                case "话题介绍":
                    resId = R.drawable.icon_cz_htjs;
                    break;
                case "直播间主页":
                    resId = R.drawable.icon_fsyq_ysz;
                    break;
            }
            operateView.setText(text);
            // The icon goes in the top slot, above the text.
            operateView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }

        @Override
        public void onClick(View v) {
            // Clicks before a listener is set are ignored; the listener gets the label string, not
            // the position.
            if (listener != null) {
                listener.onItemClick(items.get(getAdapterPosition()));
            }
        }
    }
}
