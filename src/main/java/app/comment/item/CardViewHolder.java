/*
 * Caches the child views of a card row in public fields so a binder can fill them directly.
 */
package app.comment.item;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

public class CardViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView;
    public TextView statusView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView footerView;
    public TextView countView;
    public TextView detailView;
    public ImageView thumbView;
    public Button actionButton;
    /**
     * Each lookup runs once, here, instead of on every bind. An id that the inflated layout lacks
     * leaves its field null, and the binder must then not touch that field.
     */
    public CardViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(2131298181);
        subtitleView = itemView.findViewById(R.id.subtitle_tv);
        labelView = itemView.findViewById(R.id.tv_caselib_state);
        countView = itemView.findViewById(R.id.count_tv);
        statusView = itemView.findViewById(R.id.reco_status_tv);
        detailView = itemView.findViewById(R.id.tv_patient_info);
        footerView = itemView.findViewById(2131298323);
        thumbView = itemView.findViewById(R.id.iv_headimg);
        actionButton = itemView.findViewById(R.id.btn_begin_inter);
    }

}
