/*
 * Lists majors for switching and marks the row whose name equals currentMajor with a select icon.
 * setCurrentMajor only replaces the field, so the marks change on screen only after the caller
 * notifies the adapter. The list is held by reference.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MajorsBean;
import cn.org.dalrifen.solterex.engine.holder.SelectMajorHolder;

import java.util.List;

/**
 * <p>专业选择适配器（用于专业切换）</p>
 *
 */
public class SelectMajorAdapter extends RecyclerView.Adapter<SelectMajorHolder> {

    private String currentMajor;  // 当前专业
    private List<MajorsBean> majors;

    public SelectMajorAdapter(List<MajorsBean> majors, String currentMajor) {

        this.majors = majors;
        this.currentMajor = currentMajor;
    }

    @Override
    public int getItemCount() {
        return majors.size();
    }

    public void setCurrentMajor(String major) {
        this.currentMajor = major;
    }

    @Override
    public void onBindViewHolder(SelectMajorHolder selectMajorHolder, int position) {

        // Matches by name, calling equals on getName(), so every major needs a non-null name; a
        // null currentMajor matches no row.
        if (majors.get(position).getName().equals(currentMajor)) {   // 当前专业
            selectMajorHolder.iv_select_item.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility so a recycled row does not keep the icon from an
            // earlier major.
            selectMajorHolder.iv_select_item.setVisibility(View.GONE);
        }

        selectMajorHolder.tv_select_item.setText(majors.get(position).getName());
    }

    @Override
    public SelectMajorHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.act_select_major_item, viewGroup, false);
        return new SelectMajorHolder(view);
    }
}
