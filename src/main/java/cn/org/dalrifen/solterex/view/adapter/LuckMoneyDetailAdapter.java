/*
 * Shows a lucky money detail as a list. A head row at position 0 is built from the detail bean's
 * own amount, info bean and red packet, and one content row follows for each entry of getDatas().
 * getItemViewType splits on position 0, and the create and bind steps switch on that type.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.LuckMoneyDetailBean;
import cn.org.dalrifen.solterex.engine.holder.LuckMoneyContentVH;
import cn.org.dalrifen.solterex.engine.holder.LuckMoneyHeadVH;

public class LuckMoneyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_CONTENT = 2;

    /**
     * Read on every count and bind, so the list follows whatever getDatas() holds at that time;
     * getDatas() must not return null.
     */
    private LuckMoneyDetailBean detailBean;

    public LuckMoneyDetailAdapter(LuckMoneyDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // A new inflater is looked up from the parent's context on every create call.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_HEAD) {
            viewHolder = new LuckMoneyHeadVH(inflater.
                    inflate(R.layout.act_luck_money_detai_head_item, parent, false));
        } else if (viewType == TYPE_CONTENT) {
            viewHolder = new LuckMoneyContentVH(inflater.
                    inflate(R.layout.act_luck_money_detai_content_item, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

            case TYPE_HEAD: {
                ((LuckMoneyHeadVH) holder).bindData(detailBean.getMy_obtain_ym(), detailBean.getInfoBean(),
                        detailBean.getRed_packet());
                break;
            }

            // Content positions are shifted by one because the head takes position 0, so content
            // row 1 shows getDatas() index 0.
            case TYPE_CONTENT: {
                ((LuckMoneyContentVH) holder).bindData(
                        detailBean.getDatas().get(position - 1));
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // The head row plus one per entry: 4 entries give 5 rows, and an empty list still shows
        // the head.
        return detailBean.getDatas().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }
}
