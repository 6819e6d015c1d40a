/*
 * Builds the left-side chat message row of a subject chat. It inflates a shared base layout and
 * lets subclasses add their own message body into containerLayout. setData fills the avatar and
 * name, shows the send status, and then hands off to the subclass's bindMessage. A tap on the
 * error icon posts a BaseListClickEvent carrying the message bean so a subscriber can react to the
 * failed send. The constructor calls initView before subclass field initializers run, so subclass
 * fields assigned in initView must not also have initializers.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DurationUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public abstract class BaseSubjectChatMsgLeftVH extends BaseChatLeftVH implements View.OnClickListener {
    private DSTextView timeView;
    private SimpleDraweeView avatarView;
    private DSTextView nameView;
    protected LinearLayout containerLayout;
    private FrameLayout statusLayout;
    private ProgressBar sendingProgress;
    private ImageView errorIcon;

    protected final LayoutInflater inflater;
    public static final String TAG_CLICK_ERROR = "BaseSubjectChatMsgLeftVH_click_error";
    public static final String TAG_CLICK_GRANT = "BaseSubjectChatMsgLeftVH_click_grant";

    public BaseSubjectChatMsgLeftVH(Context context, ViewGroup parent) {
        // The item is inflated against parent with attachToRoot false, so RecyclerView can attach
        // it later while the layout params come from parent.
        super(LayoutInflater.from(context).inflate(R.layout.item_topic_chat_left_base, parent, false));
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        nameView = (DSTextView) itemView.findViewById(R.id.tv_name);
        containerLayout = (LinearLayout) itemView.findViewById(R.id.ll_container);
        statusLayout = (FrameLayout) itemView.findViewById(R.id.fl_subject_chat_status);
        sendingProgress = (ProgressBar) itemView.findViewById(R.id.progress_sending);
        errorIcon = (ImageView) itemView.findViewById(R.id.progress_error);
        errorIcon.setOnClickListener(this);
        // inflater is assigned before initView is called, so subclasses can use it there to
        // inflate their body views.
        inflater = LayoutInflater.from(context);
        initView();
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    void showTimeView(boolean show) {
        timeView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The time text is only formatted when the view is shown. A hidden time view keeps its
            // old text.
            timeView.setText(DurationUtil.formatTime(msgBean.msgTime));
        }
    }

    /**
     * Subclasses that override onClick must call super, or the error-icon tap stops posting
     * TAG_CLICK_ERROR.
     */
    @CallSuper
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.progress_error) {
            BaseListClickEvent event = new BaseListClickEvent();
            event.position = getAdapterPosition();
            event.data = msgBean;
            event.tag = TAG_CLICK_ERROR;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public final void setData(MessageInfoBean.MsgListBean data) {
        super.setData(data);
        avatarView.setImageURI(msgBean.headImg);
        nameView.setText(msgBean.name);

        if (data.status == 1) {
            statusLayout.setVisibility(View.VISIBLE);
            sendingProgress.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
        } else if (data.status == 2) {
            statusLayout.setVisibility(View.VISIBLE);
            sendingProgress.setVisibility(View.GONE);
            errorIcon.setVisibility(View.VISIBLE);
        } else if (data.status == 0) {
            statusLayout.setVisibility(View.GONE);
        }

        bindMessage(data);
    }

    abstract void bindMessage(MessageInfoBean.MsgListBean data);

    abstract void initView();

}
