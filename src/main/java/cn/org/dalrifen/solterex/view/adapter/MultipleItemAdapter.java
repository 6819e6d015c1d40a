/*
 * Backs a chat screen: it holds the message list, picks a holder for each message by the message's
 * class and, for generic messages, by a ysz_type field in the JSON content, and places rows on one
 * side or the other depending on whether the sender matches the current user's uid.
 * onBindViewHolder binds the message, shows the time only for the first row or after a gap of more
 * than ten minutes, and restores the playing state of the audio row at playingPosition. Callers
 * change the list through setMessages, prependMessages and addMessage, and use
 * offsetPlayingPosition to keep playingPosition pointing at the same message after inserting rows
 * before it.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.holder.ChatItemHolder;
import cn.org.dalrifen.solterex.engine.holder.ChatItemSendStudioHolder;
import cn.org.dalrifen.solterex.engine.holder.ChatItemSendSubjectHolder;
import cn.org.dalrifen.solterex.engine.holder.ChatItemSendSubjectIntroduceHolder;
import cn.org.dalrifen.solterex.engine.holder.AudioMessageHolder;
import cn.org.dalrifen.solterex.engine.holder.ImageMessageHolder;
import cn.org.dalrifen.solterex.engine.holder.CardMessageHolder;
import cn.org.dalrifen.solterex.engine.holder.LinkMessageHolder;
import cn.org.dalrifen.solterex.engine.holder.NoticeMessageHolder;
import cn.org.dalrifen.solterex.engine.holder.TextMessageHolder;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: 1xx for rows whose sender is not the current user, 2xx in the same order
     * for the current user's rows, 300 for notices and 888 for a null message; getItemViewType
     * never returns 100 or 200.
     */
    private final int baseLeftType = 100;
    private final int textLeftType = 101;
    private final int imageLeftType = 102;
    private final int audioLeftType = 103;
    private final int cardLeftType = 104;
    private final int linkLeftType = 105;
    private final int studioLeftType = 106;
    private final int subjectLeftType = 107;
    private final int introduceLeftType = 108;
    private final int baseRightType = 200;
    private final int textRightType = 201;
    private final int imageRightType = 202;
    private final int audioRightType = 203;
    private final int cardRightType = 204;
    private final int linkRightType = 205;
    private final int studioRightType = 206;
    private final int subjectRightType = 207;
    private final int introduceRightType = 208;
    private final int noticeType = 300;
    private final int unknownType = 888;

    /**
     * Ten minutes in milliseconds, 10 * 60 * 1000 = 600000; a larger gap between neighbours shows
     * a new time label.
     */
    private final long timeGapMillis = 10 * 60 * 1000;
    private List<AVIMMessage> messages = new ArrayList<>();
    private DisplayMetrics metrics;
    private String chatId;

    /**
     * -1 means no audio row is marked, and playing must also be true before showPlaying is called.
     */
    private int playingPosition = -1;
    private boolean playing = false;

    /**
     * Screen metrics are read once here and handed to the image and audio holders at creation.
     */
    public MultipleItemAdapter(Context context, String chatId) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        this.chatId = chatId;
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list
     * don't reach the adapter; null empties it.
     */
    public void setMessages(List<AVIMMessage> messages) {
        this.messages.clear();
        if (null != messages) {
            this.messages.addAll(messages);
        }
    }

    public AVIMMessage getMessage(int position) {
        return messages.get(position);
    }

    /**
     * Inserts older messages at the front; playingPosition is not changed here, and
     * offsetPlayingPosition shifts it by the number of inserted rows.
     */
    public void prependMessages(List<AVIMMessage> messages) {
        this.messages.addAll(0, messages);
    }

    public void addMessage(AVIMMessage message) {
        this.messages.addAll(Arrays.asList(message));
    }

    /**
     * Returns null rather than throwing when there are no messages.
     */
    public AVIMMessage getFirstMessage() {
        if (messages != null && messages.size() > 0) {
            return messages.get(0);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder gets the parent's context and, except the notice holder, a flag that is true
        // for the 2xx codes; chatId and metrics go only to the holders whose constructors take
        // them.
        ChatItemHolder holder = null;
        switch (i) {
            case baseLeftType:
                break;
            case textLeftType:
                holder = new TextMessageHolder(viewGroup.getContext(), viewGroup, false, chatId);
                break;
            case imageLeftType:
                holder = new ImageMessageHolder(viewGroup.getContext(), viewGroup, false, metrics, chatId);
                break;
            case audioLeftType:
                holder = new AudioMessageHolder(viewGroup.getContext(), viewGroup, false, metrics, chatId);
                break;
            case cardLeftType:
                holder = new CardMessageHolder(viewGroup.getContext(), viewGroup, false);
                break;
            case linkLeftType:
                holder = new LinkMessageHolder(viewGroup.getContext(), viewGroup, false, chatId);
                break;
            case studioLeftType:
                holder = new ChatItemSendStudioHolder(viewGroup.getContext(), viewGroup, false, chatId);
                break;
            case subjectLeftType:
                holder = new ChatItemSendSubjectHolder(viewGroup.getContext(), viewGroup, false, chatId);
                break;
            case introduceLeftType:
                holder = new ChatItemSendSubjectIntroduceHolder(viewGroup.getContext(), viewGroup, false, chatId);
                break;
            case baseRightType:
                break;
            case textRightType:
                holder = new TextMessageHolder(viewGroup.getContext(), viewGroup, true, chatId);
                break;
            case imageRightType:
                holder = new ImageMessageHolder(viewGroup.getContext(), viewGroup, true, metrics, chatId);
                break;
            case audioRightType:
                holder = new AudioMessageHolder(viewGroup.getContext(), viewGroup, true, metrics, chatId);
                break;
            case cardRightType:
                holder = new CardMessageHolder(viewGroup.getContext(), viewGroup, true);
                break;
            case linkRightType:
                holder = new LinkMessageHolder(viewGroup.getContext(), viewGroup, true, chatId);
                break;
            case studioRightType:
                holder = new ChatItemSendStudioHolder(viewGroup.getContext(), viewGroup, true , chatId);
                break;
            case subjectRightType:
                holder = new ChatItemSendSubjectHolder(viewGroup.getContext(), viewGroup, true, chatId);
                break;
            case introduceRightType:
                holder = new ChatItemSendSubjectIntroduceHolder(viewGroup.getContext(), viewGroup, true, chatId);
                break;
            case noticeType:
                holder = new NoticeMessageHolder(viewGroup.getContext(), viewGroup);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ChatItemHolder) viewHolder).bindData(messages.get(i));
        ((ChatItemHolder) viewHolder).showTimeView(shouldShowTime(i));
        // Example: with playingPosition 5 and playing true, binding row 5 with an audio holder
        // shows the playing state, while binding row 4 does not.
        if (viewHolder instanceof AudioMessageHolder && i == playingPosition && playing) {
            ((AudioMessageHolder) viewHolder).showPlaying();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        AVIMMessage message = messages.get(position);
        if (null != message) {
            // The sender id is compared as a string with the current user's uid; a match selects
            // the 2xx codes.
            boolean incoming = message.getFrom().equals(DSApplication.userInfo.uid+"");
            type = incoming ? textRightType : textLeftType;
            if (message instanceof AVIMTextMessage) {
                type = incoming ? textRightType : textLeftType;
            } else if (message instanceof AVIMImageMessage) {
                type = incoming ? imageRightType : imageLeftType;
            } else if (message instanceof AVIMAudioMessage) {
                type = incoming ? audioRightType : audioLeftType;
            } else if (message instanceof AVIMMessage) {
                // Generic messages carry a JSON body. yszType stays 0 if the body is not JSON, if
                // its data string is not itself a JSON object, or if it has no integer ysz_type,
                // and 0 falls through to a text row.
                int yszType = 0;
                try {
                    JSONObject json = new JSONObject(message.getContent());
                    new JSONObject(json.getString("data"));
                    yszType = json.getInt("ysz_type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // ysz_type 1, 2 and 4 become notice rows with no side; 3, 5, 7, 8 and 9 pick card,
                // link, studio, subject and introduce rows on either side; any other value, such
                // as 6, shows as text.
                if (yszType == 1 || yszType == 2 || yszType == 4) {
                    type = noticeType;
                } else if (yszType == 3) {
                    type = incoming ? cardRightType : cardLeftType;
                } else if(yszType == 5){
                    type = incoming ? linkRightType : linkLeftType;
                }else if(yszType == 7){
                    type = incoming ? studioRightType : studioLeftType;
                }else if(yszType == 8){
                    type = incoming ? subjectRightType : subjectLeftType;
                }else if(yszType == 9){
                    type = incoming ? introduceRightType : introduceLeftType;
                }else {
                    type = incoming ? textRightType : textLeftType;
                }
            }
        } else {
            type = unknownType;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Example: a previous message at 1000000 ms and the current one at 1700000 ms leave a gap of
     * 700000, more than 600000, so the time shows; a gap of exactly 600000 does not.
     */
    private boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        }
        long lastTime = messages.get(position - 1).getTimestamp();
        long curTime = messages.get(position).getTimestamp();
        return curTime - lastTime > timeGapMillis;
    }

    /**
     * Pass the count of rows inserted before the playing row, e.g. 20 after prepending 20 messages
     * turns 3 into 23.
     */
    public void offsetPlayingPosition(int offset) {
        playingPosition += offset;
    }

    /**
     * Audio holders get a recycle() call before their row is reused for another message.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof AudioMessageHolder) {
            ((AudioMessageHolder) holder).recycle();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Marks a row as playing. resetPlaying and stopPlaying only clear the flag and leave the
     * position for offsetPlayingPosition to keep in step.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        this.playing = true;
    }

    public void resetPlaying() {
        playing = false;
    }

    public void stopPlaying() {
        playing = false;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up in the
     * adapter.
     */
    public List<AVIMMessage> getMessages() {
        return messages;
    }

    /**
     * 查找有效语音索引
     */
    public int findAudioMessageIndex(String url, int position) {
        // Searches forward from the row after position and returns the index of the first later
        // audio message with the same file URL, or -1 if there is none; e.g. from position 3 it
        // checks rows 4 onward.
        for (int i = position + 1; i < messages.size(); i++) {
            AVIMMessage msg = messages.get(i);
            if (msg instanceof AVIMAudioMessage) {
                String voiceUrl = ((AVIMAudioMessage) msg).getFileUrl();
                if (voiceUrl.equals(url)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
