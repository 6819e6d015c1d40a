/*
 * Lists interaction messages, folding each message's raw type into four view kinds: replies,
 * notices, mentions and an unknown placeholder. getItemViewType does the folding, and
 * onCreateViewHolder builds the holder for the folded kind. onBindViewHolder dispatches on the
 * holder's class: the first three kinds get the full message and the placeholder gets only the
 * message time.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MailInteracationBean;
import cn.org.dalrifen.solterex.engine.holder.MailAtMeVH;
import cn.org.dalrifen.solterex.engine.holder.MailNoticeVH;
import cn.org.dalrifen.solterex.engine.holder.MailReplyVH;
import cn.org.dalrifen.solterex.engine.holder.MailUnknownVH;

import java.util.List;

public class MailInteractionAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG_CLICK_TO_DETAIL = "MailStationAdaper_to_detail";
    public static final String TAG_CLICK_TO_HOMEPAGE = "MailStationAdaper_to_homepage";
    public static final String TAG_CLICK_TO_REPLY = "MailStationAdaper_click_to_reply";

    /*所有回复我的类型都是1*/
    private int typeReply = 1;
    /*所有通知消息类型都是2*/
    private int typeNotice = 2;
    /*所有@类型都是7*/
    private int typeAtMe = 7;
    /*未知类型的占位消息类型*/
    private static final int TYPE_OTHER = 3;

    /**
     * Created on the first onCreateViewHolder call from the parent's context and reused after
     * that.
     */
    private LayoutInflater inflater;
    private List<MailInteracationBean> interactions;

    public MailInteractionAdaper(List<MailInteracationBean> interactions) {
        this.interactions = interactions;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        RecyclerView.ViewHolder viewHolder = null;

        // Reply and notice holders inflate the same layout; any view type other than 1, 2 or 7,
        // including TYPE_OTHER, gets the unknown holder.
        viewHolder = (viewType == typeReply) ? new MailReplyVH
                (inflater.inflate(R.layout.item_mail_reply, parent, false)) : (viewType == typeNotice) ?
                new MailNoticeVH(inflater.inflate(R.layout.item_mail_reply, parent, false)) :
                (viewType == typeAtMe) ? new MailAtMeVH(inflater.inflate(R.layout.item_mail_at_me, parent, false)) :
                        new MailUnknownVH(inflater.inflate(R.layout.item_mail_unkonw, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Dispatch goes by holder class, which matches what onCreateViewHolder built for the
        // folded type.
        if (holder instanceof MailReplyVH) {
            ((MailReplyVH) holder).bindData(interactions.get(position));
            return;
        }

        if (holder instanceof MailNoticeVH) {
            ((MailNoticeVH) holder).bindData(interactions.get(position));
            return;
        }

        if (holder instanceof MailAtMeVH) {
            ((MailAtMeVH) holder).bindData(interactions.get(position));
            return;
        }

        ((MailUnknownVH) holder).bindTime(interactions.get(position).time);

    }

    @Override
    public int getItemCount() {
        return interactions.size();
    }

    @Override
    public int getItemViewType(int position) {

        final int type = interactions.get(position).type;

        // Raw types 1, 3 and 5 become the reply kind, 2, 4 and 6 the notice kind, 7 the mention
        // kind, and anything else TYPE_OTHER; a raw type 5 yields 1 and a raw type 9 yields 3.
        return (type == 1 || type == 3 || type == 5) ? typeReply : (type == 2 || type == 4 || type == 6) ? typeNotice :
                (type == 7) ? typeAtMe : TYPE_OTHER;
    }
}
