/*
 * Base of the left-side subject chat rows. A row is built either from a given view or from a
 * full-width frame filled with getLayoutId's layout. Each bound message is stored before the
 * subclass fills its views. setData must run before showTime, because the time text is read from
 * the stored message.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.utils.DurationUtil;

/**
 * Base of the left-side (received) rows of a subject chat. A row either passes its ready item view
 * up, or passes context and parent and names its layout in getLayoutId; that layout is then
 * inflated into a full-width frame, so subclasses find their views in itemView after super().
 */
public abstract class BaseChatLeftVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The message bound last.
     */
    protected MessageInfoBean.MsgListBean msgBean;

    public BaseChatLeftVH(View itemView) {
        super(itemView);
    }

    public BaseChatLeftVH(Context context, ViewGroup parent) {
        // getLayoutId is called here, while the superclass constructor is still running. Overrides
        // must therefore return a constant and must not read subclass fields, which are not yet
        // assigned.
        super(createFrame(context));
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // attachToRoot is true, so the layout's root becomes a child of the frame, and the
            // frame is the row RecyclerView sees.
            LayoutInflater.from(context).inflate(layoutId, (ViewGroup) itemView, true);
        }
    }

    private static View createFrame(Context context) {
        FrameLayout frame = new FrameLayout(context);
        // RecyclerView.LayoutParams with match-parent width make the row span the list. The height
        // follows the inflated content.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    /**
     * The row's layout for the (context, parent) constructor; 0 inflates nothing.
     */
    protected int getLayoutId() {
        return 0;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setData(MessageInfoBean.MsgListBean data) {
        // Stored before bindData so that subclasses and showTimeView can read msgBean.
        msgBean = data;
        bindData(data);
    }

    /**
     * Fills the row's own views from the message.
     */
    void bindData(MessageInfoBean.MsgListBean data) {
    }

    /**
     * Shows the time header above the row (the adapter shows it when enough time has passed since
     * the previous message).
     */
    public void showTime(boolean show) {
        showTimeView(show);
    }

    /**
     * Shows or hides the row's R.id.tv_time view, if it has one, with the message time.
     */
    void showTimeView(boolean show) {
        View view = itemView.findViewById(R.id.tv_time);
        if (view instanceof TextView) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && msgBean != null) {
                ((TextView) view).setText(DurationUtil.formatTime(msgBean.msgTime));
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
