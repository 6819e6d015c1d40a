/*
 * Holds the view for a header row and binds nothing; the constructor only passes the view to the
 * base class.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//头视图的ViewHolder
public class BaseHeaderVH extends RecyclerView.ViewHolder {

    public BaseHeaderVH(View itemView) {
        super(itemView);
    }
}
