/*
 * Shows one row per DepartmentBean. Every row uses the same fixed layout, and only the
 * department's name goes into the DepartmentViewHolder. The list passed in is used directly, so
 * the row count is its size and changes to it need a notify call.
 */
package app.adapter;

import app.comment.item.DepartmentViewHolder;

import cn.org.dalrifen.solterex.engine.bean.DepartmentBean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentViewHolder> {

    public List<DepartmentBean> departments;

    public DepartmentAdapter(List<DepartmentBean> departments) {
        this.departments = departments;
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492913, parent, false);
        return new DepartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
        DepartmentBean bean = departments.get(position);
        // Only the name is bound; no other DepartmentBean field is shown.
        holder.tvDepName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }
}
