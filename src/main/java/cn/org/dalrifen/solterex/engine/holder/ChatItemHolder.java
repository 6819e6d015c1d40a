/*
 * Base row for instant-messaging chat messages. The constructor picks a middle, right or left
 * layout, and initView looks up the matching views. bindData shows a friendly timestamp and, for
 * failed messages, an error icon. Taps and long taps on the left avatar, and taps on the right
 * error icon, become EventBus events; the error tap posts an ImTypeMessageResendEvent carrying the
 * bound message. Subclasses override initView and bindData, calling super first, to add their own
 * content views into contentLayout.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.ImTypeMessageResendEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ChatItemHolder extends BaseChatItemHolder implements View.OnClickListener, View.OnLongClickListener {

    protected LayoutInflater inflater;
    protected DSTextView timeView;
    protected SimpleDraweeView avatarView;
    protected LinearLayout contentLayout;
    protected DSTextView nameView;
    protected FrameLayout statusLayout;
    protected ProgressBar progressBar;
    protected ImageView errorIcon;

    protected AVIMMessage message;
    protected boolean isRight;
    protected boolean isMiddle;
    public String tag;

    public ChatItemHolder(Context context, ViewGroup parent, boolean isRight, boolean isMiddle) {
        // isMiddle wins over isRight: a middle row uses chat_middle_view whatever isRight says.
        super(context, parent, isMiddle ? R.layout.chat_middle_view : isRight ? R.layout.chat_right_view : R.layout.chat_left_view);

        this.isRight = isRight;
        this.isMiddle = isMiddle;
        inflater = LayoutInflater.from(context);
        // initView runs inside the constructor, so an overriding initView runs before the
        // subclass's own field initializers and constructor body. Fields it needs, such as
        // isRight, must already be set here.
        initView();
    }

    protected void initView() {
        // Middle rows take the left-side ids, so the middle layout must contain the left ids. Only
        // left and middle rows get avatar click and long-click listeners.
        if (!isMiddle && isRight) {
            timeView = (DSTextView) itemView.findViewById(R.id.tv_chat_right_time);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_chat_right_head);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_chat_right_content);
            nameView = (DSTextView) itemView.findViewById(R.id.tv_chat_right_name);
            statusLayout = (FrameLayout) itemView.findViewById(R.id.fl_chat_right_status);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_chat_right_progressbar);
            errorIcon = (ImageView) itemView.findViewById(R.id.img_chat_right_error);
        } else {
            timeView = (DSTextView) itemView.findViewById(R.id.tv_chat_left_time);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_chat_left_head);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_chat_left_content);
            nameView = (DSTextView) itemView.findViewById(R.id.tv_chat_left_name);
            statusLayout = (FrameLayout) itemView.findViewById(R.id.fl_chat_left_status);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_chat_left_progressbar);
            errorIcon = (ImageView) itemView.findViewById(R.id.img_chat_left_error);

            avatarView.setOnClickListener(this);
            avatarView.setOnLongClickListener(this);
        }
    }

    @Override
    public void bindData(Object o) {
        message = (AVIMMessage) o;
        // The timestamp is formatted as text first and then passed to TimeHelper.friendly_time,
        // which receives that "yyyy-MM-dd HH:mm" string rather than the raw milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String time = sdf.format(message.getTimestamp());
        time = TimeHelper.friendly_time(time);
        timeView.setText(time);
        // Only the failed status shows the status area, with the error icon and its click
        // listener; every other status hides the whole area.
        if (AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed == message.getMessageStatus()) {
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setOnClickListener(this);
            progressBar.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the currently bound message, so it must follow bindData; before any bind the event's
     * message is null.
     */
    public void onErrorClick() {
        ImTypeMessageResendEvent event = new ImTypeMessageResendEvent();
        event.message = this.message;
        EventBus.getDefault().post(event);
    }


    public void showTimeView(boolean show) {
        timeView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The first adapter position gets a 12dp top margin as well as the 12dp bottom margin.
        // Every other case, including a hidden time view, is reset to a 0 top margin, because
        // recycled rows keep their previous layout params.
        if (show && getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeView.getLayoutParams();
            layoutParams.setMargins(0, DimenUtils.dpToPx(12), 0, DimenUtils.dpToPx(12));
            timeView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(12));
            timeView.setLayoutParams(layoutParams);
        }
    }

    public void showUserName(boolean show) {
        nameView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so subclasses that route extra views to this listener can reuse
        // it.
        int id = v.getId();
        if (id == R.id.sdv_chat_left_head) {
            BaseListClickEvent event = new BaseListClickEvent();
            event.position = getAdapterPosition();
            event.view = v;
            event.tag = "click_the_contact_icon";
            EventBus.getDefault().post(event);
        } else if (id == R.id.img_chat_right_error) {
            onErrorClick();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true for the avatar consumes the long press, so the normal click does not fire
        // afterwards. Other views return false and keep default handling.
        boolean result = false;
        int id = v.getId();
        if (id == R.id.sdv_chat_left_head) {
            BaseListClickEvent event = new BaseListClickEvent();
            event.position = getAdapterPosition();
            event.view = v;
            event.tag = "click_long_the_contact_icon";
            EventBus.getDefault().post(event);
            //防止点击事件受到影响
            result = true;
        }
        return result;
    }
}
