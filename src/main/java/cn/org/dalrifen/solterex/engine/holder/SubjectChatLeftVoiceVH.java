/*
 * Shows a voice message in the left-side chat bubble. The bubble has a duration label, an unread
 * dot, a width that grows with the duration, and a frame animation while the message plays.
 * bindMessage keeps the bean and starts or stops the animation according to its isPlaying flag. A
 * tap on the bubble toggles the animation locally and posts an event with the bean, but only when
 * the message status is 0. The next bind then sets the animation again from isPlaying.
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

public class SubjectChatLeftVoiceVH extends BaseSubjectChatMsgLeftVH {
    public static final String TAG_CLICK_VOICE = "SubjectChatLeftVoiceVH_tag_click_voice";

    private ImageView voiceLevelView;
    private ImageView dotView;

    private final int maxWidth;
    private final int minWidth;

    private DSTextView durationView;
    public FrameLayout fl_audio_content;
    /**
     * Hides the base class field of the same name; onClick reads this copy, so bindMessage must
     * run before the first tap.
     */
    private MessageInfoBean.MsgListBean msgBean;

    private Context context;

    private AnimationDrawable animation;


    public SubjectChatLeftVoiceVH(Context context, ViewGroup parent) {
        super(context, parent);
        this.context = context;
        // Same bound as the text holder: three quarters of the screen width minus 60dp.
        maxWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 3 / 4
                - 60 * getContext().getResources().getDisplayMetrics().density);
        minWidth = DimenUtils.dp2px(65);
    }

    @Override
    void initView() {
        View view = inflater.inflate(R.layout.item_subject_chat_left_base_voice, containerLayout, false);
        containerLayout.addView(view, 0);

        fl_audio_content = (FrameLayout) itemView.findViewById(R.id.fl_audio_content);
        voiceLevelView = (ImageView) itemView.findViewById(R.id.img_voice_level);
        dotView = (ImageView) itemView.findViewById(R.id.img_dot);
        durationView = (DSTextView) itemView.findViewById(R.id.tv_duration);
        fl_audio_content.setOnClickListener(this);
    }

    @Override
    void bindMessage(MessageInfoBean.MsgListBean bean) {
        msgBean = bean;
        // The label is the duration number followed by a double quote character.
        durationView.setText(String.valueOf(bean.vodDuration)+"\"");
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
        dotView.setVisibility(bean.read ? View.INVISIBLE : View.VISIBLE);

        // bubble width grows with the duration, from minWidth up to maxWidth at 60 seconds
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)fl_audio_content
                .getLayoutParams();
        // The division is done first in integers, so the pixels per unit are truncated. Example:
        // maxWidth 630 and minWidth 195 give 435 / 60 = 7 per unit, so a duration of 10 yields 195
        // + 70 = 265px.
        params.width = minWidth + (maxWidth - minWidth) / 60 * bean.vodDuration;
        fl_audio_content.setLayoutParams(params);

        if (bean.isPlaying) {
            startRecordAnimation();
        } else {
            stopRecordAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fl_audio_content) {
            // Taps on a message whose status is not 0 change nothing and post no event.
            if (msgBean.status != 0)
                return;
            // Toggles from the bean's current flag; this method does not change isPlaying itself.
            if (msgBean.isPlaying) {
                stopRecordAnimation();
            } else {
                startRecordAnimation();
            }
            BaseListClickEvent event = new BaseListClickEvent();
            event.position = getAdapterPosition();
            event.data = msgBean;
            event.tag = TAG_CLICK_VOICE;

            EventBus.getDefault().post(event);
        }
    }

    public void startRecordAnimation() {
        // Stops any running earlier animation before replacing it, so two never run on the same
        // view.
        if (null != animation && animation.isRunning()) {
            animation.stop();
        }
        // The animation drawable is loaded and set as the background before start is called on it.
        animation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_list_left_voice);
        voiceLevelView.setBackground(animation);
        animation.start();
    }

    public void stopRecordAnimation() {
        // Resets to a still frame first, then stops the animation if it is running.
        voiceLevelView.setBackgroundResource(R.drawable.l_anim3);

        if (null != animation && animation.isRunning()) {
            animation.stop();
        }

    }
}
