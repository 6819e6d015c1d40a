/*
 * Shows a list of departments, one row per DepartmentBean, binding only the department name into
 * each DepartmentHolder.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.DepartmentBean;
import cn.org.dalrifen.solterex.engine.holder.DepartmentHolder;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentHolder> {
    //数据
    private List<DepartmentBean> departments;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size() on it
     * directly.
     */
    public DepartmentAdapter(List<DepartmentBean> departments) {
        this.departments = departments;
    }

    @Override
    public DepartmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses act_select_department_item, as there is a single view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_select_department_item, parent, false);
        return new DepartmentHolder(view);
    }

    @Override
    public void onBindViewHolder(DepartmentHolder holder, int position) {
        DepartmentBean departmentBean = departments.get(position);
        holder.tv_name.setText(departmentBean.getName());
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }
}
