/*
 * Holds the view for a course row and binds nothing itself.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CourseVH extends RecyclerView.ViewHolder {
    public CourseVH(View itemView) {
        super(itemView);
    }
}
