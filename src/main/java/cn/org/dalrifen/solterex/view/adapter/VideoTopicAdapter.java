/*
 * Shows a topic page where position 0 is a header bound to the ArticleTopicInfoBean and later
 * positions show SaveVideoListItemBean entries shifted by one.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoListItemBean;
import cn.org.dalrifen.solterex.engine.holder.TopicHeaderViewHolder;
import cn.org.dalrifen.solterex.engine.holder.TopicItemViewHolder;

import java.util.List;

/**
 * 专题页adapter
 */
public class VideoTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG_CLICK_ITEM = "VideoTopicAdapter_click_item";

    private LayoutInflater inflater;
    private ArticleTopicInfoBean topicInfo;
    private List<SaveVideoListItemBean> topicItems;
    private int TYPE_HEADER = 0;
    private int TYPE_NORMAL = 1;

    public VideoTopicAdapter(List<SaveVideoListItemBean> topicItems, ArticleTopicInfoBean topicInfo) {
        super();
        this.topicItems = topicItems;
        this.topicInfo = topicInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type picks the holder class, and onBindViewHolder then dispatches on that
        // class.
        return viewType == TYPE_HEADER ?
                new TopicHeaderViewHolder(inflater.inflate(R.layout.item_video_topic_header,parent,false)) :
                new TopicItemViewHolder(inflater.inflate(R.layout.item_video_topic_normal,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TopicHeaderViewHolder){
            ((TopicHeaderViewHolder)holder).bindTopicInfo(topicInfo);
        } else if(holder instanceof TopicItemViewHolder) {
            ((TopicItemViewHolder)holder).bindVideoItem(topicItems.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The header is counted as an extra row, so 5 items give 6 rows; a null list gives 0 rows,
        // which hides the header as well.
        return topicItems != null ? topicItems.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a normal row.
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }
}
