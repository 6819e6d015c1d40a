/*
 * Shows a voice answer in the left-hand chat column: a bubble whose width scales with the clip's
 * duration, a duration label and a level icon that animates while the clip plays. bindData reads
 * the first entry of ansList, so each message bound here needs at least one answer. Tapping the
 * bubble flips the animation based on the message's current isPlaying value and posts a
 * TAG_CLICK_VOICE event with the position and message. bindData sets the animation from isPlaying
 * again whenever the row is rebound.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

public class SubjectChatLeftAnswerVoiceVH extends BaseChatLeftVH {

    public static final String TAG_CLICK_VOICE = "SubjectChatLeftAnswerVoiceVH_play_voice";

    private FrameLayout audioContent;
    private DSTextView durationView;
    private final ImageView voiceLevelView;
    private final int maxWidth;
    private final int minWidth;
    private AnimationDrawable animationDrawable;

    public SubjectChatLeftAnswerVoiceVH(Context context, ViewGroup parent) {
        super(context, parent);
        audioContent = itemView.findViewById(R.id.fl_audio_content);
        durationView = itemView.findViewById(R.id.tv_duration);
        voiceLevelView = itemView.findViewById(R.id.img_voice_level);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // 3/4 of the screen width minus 60dp on each side
        maxWidth = (int) (screenWidth * 3 / 4 - getContext().getResources().getDisplayMetrics().density * 60.0F - getContext().getResources().getDisplayMetrics().density * 60.0F);
        minWidth = DimenUtils.dip2px(65);
        audioContent.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_chat_left_base_answer_voice;
    }

    @Override
    void bindData(MessageInfoBean.MsgListBean messageBean) {
        // vodDuration is followed by two apostrophes, so 15 shows as 15''.
        durationView.setText(String.valueOf(messageBean.ansList.get(0).vodDuration) + "''");
        // bubble width grows linearly with the duration, up to 120 seconds
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) audioContent.getLayoutParams();
        int dynamicRange = maxWidth - minWidth;
        // The width uses integer math. With minWidth 195 and maxWidth 450, a 60-second clip gets
        // 195 + 255 * 60 / 120 = 322 pixels, and a 0-second clip gets minWidth.
        layoutParams.width = minWidth + dynamicRange * messageBean.ansList.get(0).vodDuration / 120;
        audioContent.setLayoutParams(layoutParams);
        // Setting the animation from isPlaying on every bind keeps a recycled holder from showing
        // another message's playback state.
        if (messageBean.isPlaying) {
            startRecordAnimation();
        } else {
            stopRecordAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this override only adds the bubble case.
        super.onClick(v);
        if (v.getId() == R.id.fl_audio_content) {
            // msgBean comes from the base class. The animation is toggled here at once, from the
            // state held before any subscriber reacts to the event.
            if (msgBean.isPlaying) {
                stopRecordAnimation();
            } else {
                startRecordAnimation();
            }
            BaseListClickEvent listClickEvent = new BaseListClickEvent();
            listClickEvent.position = getAdapterPosition();
            listClickEvent.data = msgBean;
            listClickEvent.tag = TAG_CLICK_VOICE;
            EventBus.getDefault().post(listClickEvent);
        }
    }


    public void startRecordAnimation() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        // A fresh drawable is loaded on each start, after any running one is stopped, so two
        // animations never run on this holder at once.
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.anim_list_left_voice);
        voiceLevelView.setBackground(animationDrawable);
        animationDrawable.start();
    }

    public void stopRecordAnimation() {
        // The still frame replaces the background before the old animation is stopped, so the icon
        // rests on l_anim3 whether or not an animation was running.
        voiceLevelView.setBackgroundResource(R.drawable.l_anim3);
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

}
