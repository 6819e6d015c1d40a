/*
 * Holds the medal picture and name views of one grid cell, looked up once from the item layout so
 * the caller can fill them on each bind.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class MedalGridItemHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView mMedalPicture;
    public DSTextView mTextViewName;


    public MedalGridItemHolder(View itemView) {
        super(itemView);

        mMedalPicture = (SimpleDraweeView) itemView.findViewById(R.id.sdv_medal);
        mTextViewName = (DSTextView) itemView.findViewById(R.id.tv_name);
    }
}
