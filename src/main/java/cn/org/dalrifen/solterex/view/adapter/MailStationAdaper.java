/*
 * Shows a list of mail entries, choosing one of three row layouts for each entry from the entry's
 * numeric type. getItemViewType maps each item's type to a view type, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder picks the bind call by the holder's class, so the
 * three steps must agree on the mapping. The inflater is created on the first holder request and
 * reused after that.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SystemNotifiBean;
import cn.org.dalrifen.solterex.engine.holder.AdminEmailHolder;
import cn.org.dalrifen.solterex.engine.holder.SystemNotifiHolder;
import cn.org.dalrifen.solterex.engine.holder.MailUnknownVH;

import java.util.List;

public class MailStationAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SystemNotifiBean> items;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType; they only need to differ from each other.
     */
    private int adminType = 1;
    private int systemType = 2;
    private int unknownType = 3;

    public static final String TAG_CLICK_ITEM = "MailStationAdaper_click_item";

    public MailStationAdaper(List<SystemNotifiBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Any view type other than system or admin falls through to the unknown holder, so a code
        // not handled here shows the unknown layout.
        RecyclerView.ViewHolder holder = viewType == systemType ? new SystemNotifiHolder(inflater.inflate(R.layout.item_mail_system_list, parent, false)) :
                viewType == adminType ? new AdminEmailHolder(inflater.inflate(R.layout.act_admin_email_item, parent, false)) : new MailUnknownVH(inflater.inflate(R.layout.item_mail_unkonw, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Dispatch is by holder class rather than by view type, and the unknown row binds only the
        // item's time.
        if (holder instanceof AdminEmailHolder) {
            ((AdminEmailHolder) holder).bindData(items.get(i));
        } else if (holder instanceof SystemNotifiHolder) {
            ((SystemNotifiHolder) holder).bindData(items.get(i));
        } else {
            ((MailUnknownVH) holder).bindTime(items.get(i).time);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        int type = items.get(i).type;
        // Item types 1 to 6 show as system notices, 9 and 11 to 14 as admin mail, and anything
        // else (for example 0, 7, 8 or 10) as unknown.
        return (type == 1 || type == 2|| type == 3|| type == 4|| type == 5|| type ==6) ?systemType : ((type == 9 || type == 11|| type == 12|| type == 13|| type == 14) ? adminType : unknownType);
    }


}
