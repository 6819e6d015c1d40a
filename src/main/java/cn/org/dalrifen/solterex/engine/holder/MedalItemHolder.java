/*
 * Holds the medal image, name and brief text views of one medal row so an adapter can bind them
 * without repeated lookups.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

//勋章
public class MedalItemHolder extends RecyclerView.ViewHolder {

    public ImageView mMedalDrawee;
    public DSTextView mTextViewName;
    public DSTextView mTextViewBrief;

    public MedalItemHolder(View itemView) {
        super(itemView);

        // Each view is looked up once here, when the row is created.
        mMedalDrawee = itemView.findViewById(R.id.sdv_medal);
        mTextViewName = itemView.findViewById(R.id.tv_name);
        mTextViewBrief = itemView.findViewById(R.id.tv_brief);
    }
}
