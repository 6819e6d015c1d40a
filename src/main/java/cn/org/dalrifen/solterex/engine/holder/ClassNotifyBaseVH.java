/*
 * Row of the class notice mail list. The constructor finds the shared views and registers the
 * whole row for taps and long taps. bindData fills the heading, teacher line and time, and both
 * gestures go out through post as BaseListClickEvents on the default EventBus. courseView is found
 * here but is only filled by subclasses.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassNotifyBean;
import cn.org.dalrifen.solterex.engine.constant.MailConstants;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.adapter.MailClassNotifyAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

/**
 * A course notice of the class mails: heading, teacher (name, title, hospital) and time (seconds).
 * A tap posts MailClassNotifyAdapter.TAG_CLICK_ITEM and a long tap MailConstants.TAG_LONG_CLICK_DELETE,
 * both with the row position; ClassNotifyLiveVH and ClassNotifySaveVH add their own course line.
 */
public class ClassNotifyBaseVH extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    protected DSTextView titleView;
    protected DSTextView courseView;
    protected DSTextView teacherView;
    protected DSTextView timeView;

    public ClassNotifyBaseVH(View itemView) {
        super(itemView);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        courseView = (DSTextView) itemView.findViewById(R.id.tv_course_title);
        teacherView = (DSTextView) itemView.findViewById(R.id.tv_teacher);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public void bindData(ClassNotifyBean bean) {
        titleView.setText(bean.title);
        // Name, title and hospital are joined with single spaces, skipping null or empty parts.
        // For example ("A", null, "B") gives "A B", and all-empty parts give an empty string.
        teacherView.setText(join(bean.name, bean.professionalTitle, bean.hospital));
        // The 1000L literal makes the multiplication run in long arithmetic, so converting seconds
        // to milliseconds can't overflow int even if time is an int.
        timeView.setText(TimeHelper.formatPublishTime(bean.time * 1000L));
    }

    /**
     * The non-empty parts, separated by spaces.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && part.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    protected void post(String tag, View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.tag = tag;
        // Read at tap time, so it can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed or laid out. Listeners get it unchanged.
        event.position = getAdapterPosition();
        event.view = v;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onClick(View v) {
        post(MailClassNotifyAdapter.TAG_CLICK_ITEM, v);
    }

    @Override
    public boolean onLongClick(View v) {
        post(MailConstants.TAG_LONG_CLICK_DELETE, v);
        // Returning true consumes the long tap, so no click event follows it.
        return true;
    }
}
