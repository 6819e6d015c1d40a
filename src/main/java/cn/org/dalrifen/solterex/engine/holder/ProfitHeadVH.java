/*
 * Sets up a header row from the type passed at construction. TYPE_SUBJECT shows the withdraw tips
 * with the section label visible, and TYPE_GRANT shows the grant tips and hides the section label.
 * Any other type leaves both views as the layout defines them.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public class ProfitHeadVH extends RecyclerView.ViewHolder {
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_GRANT = 2;
    private final DSTextView tipsView;

    public ProfitHeadVH(View itemView, int type) {
        super(itemView);

        tipsView = (DSTextView) itemView.findViewById(R.id.tv_tips);
        DSTextView sectionView = (DSTextView) itemView.findViewById(R.id.tv_section);
        if (type == TYPE_SUBJECT) {
            tipsView.setText(R.string.withdraw_tips);
            sectionView.setVisibility(View.VISIBLE);
        } else if (type == TYPE_GRANT) {
            tipsView.setText(R.string.grant_tips);
            sectionView.setVisibility(View.GONE);
        }
    }
}
