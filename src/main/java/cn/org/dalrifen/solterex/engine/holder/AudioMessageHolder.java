/*
 * Chat row for a voice message built on ChatItemHolder. initView adds a text view to the content
 * layout and routes its clicks here. bindData clears the playing mark, shows the sender and sizes
 * the bar from the clip's length. Taps on the bar become a ChatItemAudioClickedEvent carrying the
 * message, position, side and tag, and other taps go to the base class. The playing state shows as
 * selection and reduced alpha.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.engine.chat.MyAudioMessage;
import cn.org.dalrifen.solterex.net.event.ChatItemAudioClickedEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;

import de.greenrobot.event.EventBus;

/**
 * Chat row for a voice message: a bar showing the recorded duration, longer for longer clips (a
 * quarter of the screen width up to two thirds at 60 seconds). A tap posts ChatItemAudioClickedEvent; the
 * adapter marks the playing row through showPlaying and clears it through recycle.
 */
public class AudioMessageHolder extends ChatItemHolder {
    /**
     * Clips at or above this many seconds all get the maximum bar width.
     */
    private static final int MAX_SECONDS = 60;
    private DSTextView audioView;
    private final DisplayMetrics metrics;
    private boolean playing;

    public AudioMessageHolder(Context context, ViewGroup parent, boolean isRight, DisplayMetrics metrics, String tag) {
        super(context, parent, isRight, false);
        this.metrics = metrics;
        this.tag = tag;
    }

    @Override
    protected void initView() {
        super.initView();
        audioView = new DSTextView(getContext());
        contentLayout.addView(audioView);
        audioView.setOnClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        // The mark is cleared on every bind, so a reused row never keeps another message's playing
        // state.
        recycle();
        // Non-audio messages return here, which leaves the bar's earlier size and text unchanged.
        if (!(message instanceof AVIMAudioMessage)) {
            return;
        }
        AVIMAudioMessage audioMessage = (AVIMAudioMessage) message;
        TextMessageHolder.showSender(nameView, avatarView, audioMessage.getAttrs());
        // The recorded length is known for messages recorded here; others show the shortest bar.
        int seconds = message instanceof MyAudioMessage ? (int) Math.round(((MyAudioMessage) message).duration) : 0;
        int min = metrics.widthPixels / 4;
        int max = metrics.widthPixels * 2 / 3;
        // Example on a 1080-px screen: min is 270 and max is 720. A 30-second clip gives 270 +
        // 450*30/60 = 495 px, and a 90-second clip is capped at 720. The code multiplies before it
        // divides so the integer fraction is not lost.
        int width = min + (max - min) * Math.min(seconds, MAX_SECONDS) / MAX_SECONDS;
        audioView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The " suffix marks seconds; a zero duration leaves the bar empty.
        audioView.setText(seconds > 0 ? seconds + "\"" : "");
    }

    /** Marks this row as the one playing. */
    public void showPlaying() {
        playing = true;
        audioView.setSelected(true);
        audioView.setAlpha(0.6f);
    }

    /** Clears the playing mark before the row is reused. */
    public void recycle() {
        playing = false;
        audioView.setSelected(false);
        audioView.setAlpha(1f);
    }

    @Override
    public void onClick(View v) {
        if (v == audioView && message instanceof AVIMAudioMessage) {
            EventBus.getDefault().post(new ChatItemAudioClickedEvent((AVIMAudioMessage) message,
                    getAdapterPosition(), isRight, tag));
            return;
        }
        super.onClick(v);
    }
}
