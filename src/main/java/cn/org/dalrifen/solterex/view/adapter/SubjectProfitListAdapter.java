/*
 * Shows a profit total in a header row above one row per subject. The header sits at position 0,
 * so each subject appears one row below its list index. The view type depends only on position,
 * and binding picks the subject by undoing that one-row shift.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.holder.ProfitHeadVH2;
import cn.org.dalrifen.solterex.engine.holder.SubjectProfitListVH;

import java.util.List;

public class SubjectProfitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SubjectInfoBean> subjects;

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Set once at construction and shown only in the header.
     */
    private int totalProfit;

    public SubjectProfitListAdapter(List<SubjectInfoBean> subjects, int total) {
        this.subjects = subjects;
        this.totalProfit = total;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new ProfitHeadVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_subject_profit_head, parent, false));
        } else {
            return new SubjectProfitListVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_subject_profit, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Subject rows read subjects.get(position - 1). With two subjects there are three rows,
        // and row 1 shows the first subject.
        if (holder instanceof ProfitHeadVH2) {
            ((ProfitHeadVH2) holder).setTotal(totalProfit);
        } else if (holder instanceof SubjectProfitListVH) {
            ((SubjectProfitListVH) holder).setData(subjects.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // No subjects means no rows, so the header is not shown on its own.
        return subjects == null || subjects.size() <= 0 ? 0 : subjects.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }
}
