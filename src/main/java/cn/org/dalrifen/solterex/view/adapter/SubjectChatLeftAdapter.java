/*
 * Feeds a chat RecyclerView from a list of message beans and picks a holder class for each message
 * through a numeric view type. getItemViewType gives each message a code: answers get 1002, 1003
 * or 1000, and other messages use their own msgType. createHolder turns that code into a
 * BaseChatLeftVH subclass, and any code it does not list goes to ChatLeftUnknownVH. Binding hands
 * the message to the holder and tells it whether to show a time label, and recycling may stop a
 * voice holder's animation. The adapter reads the caller's list directly, so changes to that list
 * need the usual notify calls.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.engine.holder.BaseChatLeftVH;
import cn.org.dalrifen.solterex.engine.holder.ChatLeftAnswerTextVH;
import cn.org.dalrifen.solterex.engine.holder.ChatLeftCardVH;
import cn.org.dalrifen.solterex.engine.holder.ChatLeftQuestionVH;
import cn.org.dalrifen.solterex.engine.holder.ChatLeftSystemVH;
import cn.org.dalrifen.solterex.engine.holder.ChatLeftTipVH;
import cn.org.dalrifen.solterex.engine.holder.ChatLeftUnknownVH;
import cn.org.dalrifen.solterex.engine.holder.SubjectChatLeftAnswerVoiceVH;
import cn.org.dalrifen.solterex.engine.holder.SubjectChatLeftImgVH;
import cn.org.dalrifen.solterex.engine.holder.SubjectChatLeftSurveyVH;
import cn.org.dalrifen.solterex.engine.holder.SubjectChatLeftTextVH;
import cn.org.dalrifen.solterex.engine.holder.SubjectChatLeftVoiceVH;

import java.util.List;

public class SubjectChatLeftAdapter extends RecyclerView.Adapter {

    /**
     * Created lazily from the first parent's context in createHolder and kept for the adapter's
     * lifetime.
     */
    private LayoutInflater inflater;
    private List<MessageInfoBean.MsgListBean> messages;
    /**
     * Both display flags reach only ChatLeftQuestionVH, the holder for view type 1001.
     */
    private boolean showAvatar;
    private boolean showName;
    private long currentTime;

    /**
     * Compared with the difference between two consecutive msgTime values, in whatever units
     * msgTime uses; a gap above it shows a time label.
     */
    private static final int TIME_GAP = 600;

    public SubjectChatLeftAdapter(List<MessageInfoBean.MsgListBean> messages,
                                  boolean showAvatar, boolean showName) {
        this.messages = messages;
        this.showAvatar = showAvatar;
        this.showName = showName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseChatLeftVH) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseViewHolder((BaseChatLeftVH) holder);
    }

    /**
     * Several codes share a holder: 102 and 103 give a tip holder, and 201 to 203 give a card
     * holder. Codes not listed, including the 1000 that getItemViewType returns for unknown
     * answers, fall to the unknown holder.
     */
    public BaseChatLeftVH createHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        BaseChatLeftVH holder;
        switch (viewType) {
            case 1:
                holder = new SubjectChatLeftTextVH(parent.getContext(), parent);
                break;
            case 2:
                holder = new SubjectChatLeftImgVH(parent.getContext(), parent);
                break;
            case 3:
                holder = new SubjectChatLeftVoiceVH(parent.getContext(), parent);
                break;
            case 100:
                holder = new SubjectChatLeftSurveyVH(parent.getContext(), parent);
                break;
            case 102:
            case 103:
                holder = new ChatLeftTipVH(parent.getContext(), parent);
                break;
            case 201:
            case 202:
            case 203:
                holder = new ChatLeftCardVH(parent.getContext(), parent);
                break;
            case 204:
                holder = new ChatLeftSystemVH(parent.getContext(), parent);
                break;
            case 1001:
                holder = new ChatLeftQuestionVH(parent.getContext(), parent, showAvatar,
                        showName);
                break;
            case 1002:
                holder = new ChatLeftAnswerTextVH(parent.getContext(), parent);
                break;
            case 1003:
                holder = new SubjectChatLeftAnswerVoiceVH(parent.getContext(), parent);
                break;
            default:
                holder = new ChatLeftUnknownVH(parent.getContext(), parent);
                break;
        }
        return holder;
    }

    /**
     * Sets the message first, then the time flag computed from this row and the row before it.
     */
    public void bindViewHolder(BaseChatLeftVH holder, int position) {
        holder.setData(messages.get(position));
        holder.showTime(shouldShowTime(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, but the other methods assume a non-null list once any row
        // exists.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        MessageInfoBean.MsgListBean message = messages.get(position);
        // An answer message must carry at least one ansList entry, since get(0) is read with no
        // check; its msgType is ignored.
        if (message.answerFlag) {
            // answers are typed by their first answer entry: 1 text, 3 voice, otherwise unknown
            switch (message.ansList.get(0).ansType) {
                case 1:
                    type = 1002;
                    break;
                case 3:
                    type = 1003;
                    break;
                default:
                    type = 1000;
                    break;
            }
        } else {
            // Non-answer messages use msgType as is, so a new msgType needs a matching case in
            // createHolder or it renders with the unknown holder.
            type = message.msgType;
        }
        return type;
    }

    /**
     * Stops the voice animation when the holder no longer maps to a row (layout position negative
     * or past the list end) or when its message is still flagged isPlaying. Other holders just get
     * the default recycling.
     */
    public void releaseViewHolder(BaseChatLeftVH holder) {
        int position = holder.getLayoutPosition();
        if (holder instanceof SubjectChatLeftVoiceVH && (position < 0 || position >= getItemCount()
                || messages.get(position).isPlaying)) {
            ((SubjectChatLeftVoiceVH) holder).stopRecordAnimation();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Row 0 never shows a time and row 1 always does. From row 2 on, the label shows only when the
     * gap to the previous message exceeds TIME_GAP: msgTime 1000 then 1700 gives 700 > 600 and
     * shows, while 1000 then 1600 gives exactly 600 and does not.
     */
    private boolean shouldShowTime(int current) {
        if (current == 0) {
            return false;
        }
        if (current == 1) {
            return true;
        }
        return messages.get(current).msgTime - messages.get(current-1).msgTime > TIME_GAP;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
