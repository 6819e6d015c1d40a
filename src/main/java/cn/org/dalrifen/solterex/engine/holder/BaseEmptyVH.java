/*
 * Holds the view for an empty-state row and binds nothing; the constructor only passes the view to
 * the base class.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//空视图的ViewHolder
public class BaseEmptyVH extends RecyclerView.ViewHolder {

    public BaseEmptyVH(View itemView) {
        super(itemView);
    }
}
