/*
 * Lists class notifications, using each bean's own type field directly as the RecyclerView view
 * type. A type equal to TYPE_LIVE creates a live-class holder and any other value a save holder.
 * Both extend ClassNotifyBaseVH, so binding is a single bindData call on whichever holder was
 * made.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassNotifyBean;
import cn.org.dalrifen.solterex.engine.holder.ClassNotifyLiveVH;
import cn.org.dalrifen.solterex.engine.holder.ClassNotifySaveVH;
import cn.org.dalrifen.solterex.engine.holder.ClassNotifyBaseVH;

import java.util.List;

public class MailClassNotifyAdapter extends RecyclerView.Adapter<ClassNotifyBaseVH> {

    public static final String TAG_CLICK_ITEM = "MailClassNotifyAdapter_click_item_view";
    public static final String TAG_CLICK_BTN = "MailClassNotifyAdapter_click_sign_up";

    public static final int TYPE_LIVE = 1;
    public static final int TYPE_SAVE = 2;
    private LayoutInflater inflater;

    private List<ClassNotifyBean> notifyItems;

    public MailClassNotifyAdapter(List<ClassNotifyBean> notifyItems) {
        this.notifyItems = notifyItems;
    }

    @Override
    public ClassNotifyBaseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        ClassNotifyBaseVH viewHodler = null;

        // Only 1 is tested, so a bean type of 2, or any unexpected value such as 0, produces the
        // save layout.
        viewHodler = (viewType == TYPE_LIVE) ? new ClassNotifyLiveVH
                (inflater.inflate(R.layout.item_mail_class_notify_live, parent, false)) : new ClassNotifySaveVH
                (inflater.inflate(R.layout.item_mail_class_notify_save, parent, false));


        return viewHodler;
    }

    @Override
    public void onBindViewHolder(ClassNotifyBaseVH holder, int position) {
        holder.bindData(notifyItems.get(position));
    }

    @Override
    public int getItemCount() {
        return notifyItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw bean type unchanged; onCreateViewHolder only distinguishes TYPE_LIVE
        // from every other value.
        return notifyItems.get(position).type;
    }
}
