/*
 * Shows a profit total as a header row followed by one row per profit detail. The header takes
 * position 0 and pushes every detail one row down. getItemViewType splits rows by position, and
 * creation and binding both follow that split.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ProfitDetailBean;
import cn.org.dalrifen.solterex.engine.holder.ProfitDetailVH;
import cn.org.dalrifen.solterex.engine.holder.ProfitHeadVH2;

import java.util.List;

public class SubjectProfitDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProfitDetailBean> profits;

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_DETAIL = 2;

    /**
     * Shown only in the header; it is fixed at construction.
     */
    private int totalProfit;

    public SubjectProfitDetailListAdapter(List<ProfitDetailBean> profits, int total) {
        this.profits = profits;
        this.totalProfit = total;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new ProfitHeadVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_subject_profit_head, parent, false));
        } else {
            return new ProfitDetailVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_subject_profit_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Detail rows read profits.get(position - 1). With three details there are four rows, and
        // row 2 shows the second detail.
        if (holder instanceof ProfitHeadVH2) {
            ((ProfitHeadVH2) holder).setTotal(totalProfit);
        } else if (holder instanceof ProfitDetailVH) {
            ((ProfitDetailVH) holder).setData(profits.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows at all, so the header and its total are hidden too.
        return profits == null || profits.size() <= 0 ? 0 : profits.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_DETAIL;
    }
}
