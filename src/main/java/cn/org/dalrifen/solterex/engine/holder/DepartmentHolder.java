/*
 * Department list row that keeps only its name view, which is public so the adapter can set the
 * text directly.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

/**
 * One row of the department list (act_select_department_item); DepartmentAdapter sets the name.
 */
public class DepartmentHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;

    public DepartmentHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
    }
}
