/*
 * Holds an item view for a RecyclerView row and binds nothing; the constructor only hands the view
 * to the base class.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//文章相关数据的ViewHolder
public class ArticleRelationBarVH extends RecyclerView.ViewHolder {

    public ArticleRelationBarVH(View itemView) {
        super(itemView);
    }
}
