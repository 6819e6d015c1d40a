/*
 * Shows at most the last three messages of the caller's list as right-side text rows with avatars.
 * Each row's position is shifted toward the tail of the list when it is bound. Clicks are not
 * handled here; they are posted on the default EventBus as a BaseListClickEvent carrying the row's
 * adapter position and a fixed tag.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SubjectChatRightAdapter extends RecyclerView.Adapter<SubjectChatRightAdapter.TopicChatRightVH> {

    /**
     * Row cap; both getItemCount and the index shift in onBindViewHolder depend on it.
     */
    public static final int MAX_COUNT = 3;
    public static final String TAG_CLICK_LEFT_ITEM = "TopicChatRightVH_tag_click_item";

    private List<MessageInfoBean.MsgListBean> messages;

    public SubjectChatRightAdapter(List<MessageInfoBean.MsgListBean> messages) {
        this.messages = messages;
    }

    @Override
    public TopicChatRightVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicChatRightVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_chat_right_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicChatRightVH holder, int position) {
        // only the last MAX_COUNT messages are shown
        if (messages.size() > MAX_COUNT) {
            // With 5 messages the offset is 2, so rows 0, 1 and 2 show messages 2, 3 and 4; with 3
            // or fewer messages there is no shift.
            position += messages.size() - MAX_COUNT;
        }
        // Question messages get their text through StringUtil's span helper instead of plain
        // setText.
        if (messages.get(position).questionFlag) {
            StringUtil.addSmallQuetionSpand(holder.textView, messages.get(position).textContent);
        } else {
            holder.textView.setText(messages.get(position).textContent);
        }
        String resource = messages.get(position).headImg;
        // A null or empty headImg becomes an empty Uri rather than reaching parse as null.
        holder.avatarView.setImageURI(Uri.parse(TextUtils.isEmpty(resource) ? "" : resource));
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : (messages.size() > MAX_COUNT ? MAX_COUNT : messages.size());
    }

    class TopicChatRightVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        DSTextView textView;
        SimpleDraweeView avatarView;

        TopicChatRightVH(View itemView) {
            super(itemView);
            textView = (DSTextView) itemView.findViewById(R.id.tv_right_text);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_right_avatar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // event.position is the row's adapter position, from 0 to at most MAX_COUNT - 1, not
            // the shifted index into messages.
            BaseListClickEvent event = new BaseListClickEvent<>();
            event.position = getAdapterPosition();
            event.tag = TAG_CLICK_LEFT_ITEM;
            EventBus.getDefault().post(event);
        }
    }
}
