/*
 * Row of a question and answer list. setData binds a MsgListBean, showing the author, time and
 * text plus the first answer as text or as a voice bubble, and keeps the bean for the click
 * handlers. Taps on the voice bubble, taps on the row when answering is offered, and long presses
 * when allowed each post a BaseListClickEvent carrying the bean and one of three tags. Two
 * separate animations exist: a background fade run by startAnimation and ended by clearAnimation,
 * and a voice-level frame animation driven by the bean's isPlaying flag. setData must run before
 * any click, because the handlers read msgBean.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description: 提问列表的内容
 */
public class DiscussVH extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Subscribers compare event.tag against these three constants to tell the posted events apart.
     */
    public static final String TAG_CLICK_ANSWER = "DiscussVH_tag_click_answer";
    public static final String TAG_LONG_PRESS = "DiscussVH_tag_long_press";
    public static final String TAG_CLICK_VOICE = "DiscussVH_tag_click_voice";

    private LinearLayout containerLayout;
    private SimpleDraweeView avatarView;
    private DSTextView nicknameView;
    private DSTextView dateView;
    private DSTextView contentView;

    private LinearLayout answerContainer;
    private SimpleDraweeView answerAvatarView;
    private DSTextView answerTagView;
    private DSTextView answerNameView;
    private DSTextView answerContentView;
    private LinearLayout answerVoiceLayout;
    private FrameLayout voiceLayout;
    private DSTextView durationView;
    private ImageView levelView;

    /**
     * Also decides whether the answer link can appear in setData.
     */
    private boolean allowLongPress;

    /**
     * Formats as month-day hour:minute; for example, 1 March at 14:05 shows as "03-01 14:05".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    private MessageInfoBean.MsgListBean msgBean;
    /**
     * Together with minWidth, gives the pixel range for the voice bubble width.
     */
    private int maxWidth;
    private int minWidth;

    private Animator animator;

    private AnimationDrawable recordAnimation;

    /**
     * When true, the answer link stays hidden whatever else holds.
     */
    private boolean readOnly;

    public DiscussVH(View itemView, boolean allowLongPress, boolean readOnly) {
        super(itemView);
        this.allowLongPress = allowLongPress;
        this.readOnly = readOnly;
        // Screen width minus 148 dp; if dp2px(148) came to 444 on a 1080 px screen, maxWidth would
        // be 636.
        maxWidth = DimenUtils.getScreenWidth(itemView.getContext()) - DimenUtils.dp2px(148);
        minWidth = DimenUtils.dp2px(65);

        containerLayout = (LinearLayout) itemView.findViewById(R.id.ll_container);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        nicknameView = (DSTextView) itemView.findViewById(R.id.tv_nickname);
        dateView = (DSTextView) itemView.findViewById(R.id.tv_date);
        contentView = (DSTextView) itemView.findViewById(R.id.tv_content);
        answerContainer = (LinearLayout) itemView.findViewById(R.id.ll_answer_container);
        answerAvatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_answer_avatar);
        answerTagView = (DSTextView) itemView.findViewById(R.id.tv_answer_tag);
        answerNameView = (DSTextView) itemView.findViewById(R.id.tv_answer_name);
        answerContentView = (DSTextView) itemView.findViewById(R.id.tv_answer_content);
        answerVoiceLayout = (LinearLayout) itemView.findViewById(R.id.ll_answer_voice);
        voiceLayout = (FrameLayout) itemView.findViewById(R.id.fl_voice);
        durationView = (DSTextView) itemView.findViewById(R.id.tv_duration);
        levelView = (ImageView) itemView.findViewById(R.id.img_voice_level);
        voiceLayout.setOnClickListener(this);
        // Without this, a long press is not handled by this holder and posts nothing.
        if (allowLongPress) {
            itemView.setOnLongClickListener(this);
        }
    }

    public void setData(MessageInfoBean.MsgListBean bean) {
        msgBean = bean;
        avatarView.setImageURI(Uri.parse(bean.headImg));
        nicknameView.setText(bean.name);
        // msgTime is in seconds; the 1000L factor turns it into milliseconds and makes the product
        // a long.
        dateView.setText(dateFormat.format(new Date(bean.msgTime * 1000L)));

        // Questions get styled text through StringUtil; other messages show plain text and never
        // offer the link.
        if (bean.questionFlag) {
            StringUtil.addBigQuetionSpand(contentView, bean.textContent);
            // The link shows only when the row is editable, long press is allowed and there are no
            // answers yet. Otherwise the row's click listener is set to null, which clears one
            // left over from an earlier bind of this recycled holder.
            if (readOnly || !allowLongPress || (bean.ansList != null && bean.ansList.size() != 0)) {
                answerTagView.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            } else {
                answerTagView.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag with underline alone, so anti-aliasing is
                // switched back on in the next line.
                answerTagView.getPaint().setFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
                answerTagView.getPaint().setAntiAlias(true);
                itemView.setOnClickListener(this);
            }
        } else {
            answerTagView.setVisibility(View.GONE);
            contentView.setText(bean.textContent);
            itemView.setOnClickListener(null);
        }

        if (bean.ansList != null && bean.ansList.size() > 0) {
            // Only the first answer is shown, even if there are more.
            MessageInfoBean.MsgListBean.AnsListBean answerBean = bean.ansList.get(0);
            answerContainer.setVisibility(View.VISIBLE);

            answerAvatarView.setImageURI(answerBean.headUrl);
            answerNameView.setText(answerBean.name);
            // ansType 1 is text and 3 is voice; any other value shows a fixed notice instead of
            // content.
            switch (answerBean.ansType) {
                case 1:
                    answerContentView.setVisibility(View.VISIBLE);
                    answerVoiceLayout.setVisibility(View.GONE);
                    answerContentView.setText(answerBean.textContent);
                    break;
                case 3:
                    answerContentView.setVisibility(View.GONE);
                    answerVoiceLayout.setVisibility(View.VISIBLE);
                    durationView.setText(answerBean.vodDuration + "''");
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
                    // Width grows linearly, reaching maxWidth at a duration of 120. For example,
                    // with 195 and 636, a duration of 60 gives 195 + 441 * 60 / 120 = 415.5, which
                    // becomes 415; nothing clamps durations above 120.
                    params.width = (int) (minWidth + (maxWidth - minWidth) * answerBean.vodDuration / 120F);
                    voiceLayout.setLayoutParams(params);
                    break;
                default:
                    answerContentView.setVisibility(View.VISIBLE);
                    answerVoiceLayout.setVisibility(View.GONE);
                    answerContentView.setText("暂不支持的消息类型,请升级版本");
                    break;
            }
        } else {
            // Both are hidden so a recycled row does not show an earlier answer.
            answerContainer.setVisibility(View.GONE);
            answerVoiceLayout.setVisibility(View.GONE);
        }
        // The voice animation follows the bean on every bind, so a recycled row shows the current
        // playing state.
        if (bean.isPlaying) {
            startRecordAnimation();
        } else {
            stopRecordAnimation();
        }
    }

    /**
     * Fades the container background from colorE2 to opaque white over 800 ms; ObjectAnimator
     * drives it through the container's setBackgroundColor.
     */
    public void startAnimation() {
        animator = ObjectAnimator.ofObject(containerLayout, "backgroundColor", new ArgbEvaluator(),
                itemView.getResources().getColor(R.color.colorE2), 0xFFFFFFFF);
        animator.setDuration(800);
        animator.start();
    }

    /**
     * Requires a prior startAnimation, since animator is dereferenced; needClear tells callers
     * whether one exists. The cast relies on the background being a ColorDrawable, as
     * setBackgroundColor leaves it.
     */
    public void clearAnimation() {
        animator.cancel();
        animator = null;
        // Snaps to white if the fade was cancelled partway.
        if (((ColorDrawable) containerLayout.getBackground()).getColor() != 0xFFFFFFFF) {
            containerLayout.setBackgroundColor(0xFFFFFFFF);
        }
    }

    public void startRecordAnimation() {
        // Stops any running animation first, so two never run on this row.
        if (recordAnimation != null && recordAnimation.isRunning()) {
            recordAnimation.stop();
        }
        // A drawable is loaded again on each start and set as levelView's background before it is
        // started.
        recordAnimation = (AnimationDrawable) itemView.getContext().getResources().getDrawable(R.drawable.anim_list_left_voice);
        //播放
        levelView.setBackground(recordAnimation);
        recordAnimation.start();
    }

    public void stopRecordAnimation() {
        // The static frame l_anim3 is restored before the old animation stops.
        levelView.setBackgroundResource(R.drawable.l_anim3);
        if (recordAnimation != null && recordAnimation.isRunning()) {
            recordAnimation.stop();
        }
    }

    /**
     * True between startAnimation and clearAnimation.
     */
    public boolean needClear() {
        return animator != null;
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent<MessageInfoBean.MsgListBean> baseEvent = new BaseListClickEvent<>();
        baseEvent.data = msgBean;
        // The voice tap toggles only the local animation; isPlaying itself is not changed here, so
        // the next setData follows whatever value the bean then holds.
        if (v.getId() == R.id.fl_voice) {
            if (msgBean.isPlaying) {
                stopRecordAnimation();
            } else {
                startRecordAnimation();
            }
            baseEvent.tag = TAG_CLICK_VOICE;
            EventBus.getDefault().post(baseEvent);
        } else {
            // Any other tap comes from the row listener, which is set only when the answer link is
            // shown.
            baseEvent.tag = TAG_CLICK_ANSWER;
            EventBus.getDefault().post(baseEvent);
        }
    }

    /**
     * Requires setData to have run first, since it reads msgBean.
     */
    public boolean needStop() {
        return msgBean.isPlaying;
    }


    @Override
    public boolean onLongClick(View v) {
        BaseListClickEvent<MessageInfoBean.MsgListBean> baseEvent = new BaseListClickEvent<>();
        baseEvent.data = msgBean;
        baseEvent.view = v;
        baseEvent.tag = TAG_LONG_PRESS;
        EventBus.getDefault().post(baseEvent);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
