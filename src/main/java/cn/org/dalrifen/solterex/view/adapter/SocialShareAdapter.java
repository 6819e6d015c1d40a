/*
 * Lists share targets as text with an icon above it, and a click reports the clicked item's type
 * to an optional listener. The framework callbacks delegate to the typed methods
 * onCreateShareViewHolder and onBindShareViewHolder. setData must come before appendData; setData
 * does not notify, while appendData reports its inserted range. The inner holder reads the
 * adapter's shareItems and clickListener directly.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.enums.ShareItemBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import java.util.List;

/**
 * 分享item适配器
 */

public class SocialShareAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so appendData adds into the same list object that was passed to setData.
     */
    private List<ShareItemBean> shareItems;
    private OnShareItemClickListener clickListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SocialShareVH.
        onBindShareViewHolder((SocialShareVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateShareViewHolder(parent, viewType);
    }

    public SocialShareVH onCreateShareViewHolder(ViewGroup parent, int viewType) {
        return new SocialShareVH(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .frag_dlg_socia_share_dlg_item, parent, false));
    }

    public void onBindShareViewHolder(SocialShareVH vh, int position) {
        vh.bindItem(shareItems.get(position));
    }

    public void setData(List<ShareItemBean> shareItems) {
        // No notify call is made here, so the caller must refresh the view after replacing the
        // list.
        this.shareItems = shareItems;
    }

    public void appendData(List<ShareItemBean> shareItems) {
        if (this.shareItems == null) {
            // Appending before setData throws instead of creating a list.
            throw new RuntimeException("must invoke setData first");
        }
        // Example: with 3 existing items and 2 appended, the inserted range covers positions 3 and
        // 4.
        int oldEndInfo = this.shareItems.size();
        this.shareItems.addAll(shareItems);
        // All appended items are reported as one range starting at the old end.
        notifyItemRangeInserted(oldEndInfo, shareItems.size());
    }

    @Override
    public int getItemCount() {
        return shareItems == null ? 0 : shareItems.size();
    }

    public void setOnShareItemClickListener(OnShareItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnShareItemClickListener {
        void onItemClick(int type);
    }

    class SocialShareVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DSTextView titleView;

        public SocialShareVH(View itemView) {
            super(itemView);
            titleView = (DSTextView) itemView.findViewById(R.id.tv_item);
            titleView.setOnClickListener(this);
        }

        public void bindItem(ShareItemBean item) {
            // The icon resource goes in the top slot of the compound drawables, placing it above
            // the title.
            titleView.setText(item.title);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        }

        @Override
        public void onClick(View v) {
            // Looks up the bean at the holder's current adapter position and passes only its type
            // to the listener.
            if (clickListener != null) {
                clickListener.onItemClick(shareItems.get(getAdapterPosition()).type);
            }
        }
    }
}
