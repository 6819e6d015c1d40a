/*
 * Shows one row per MemberBean, with all field binding done by the holder's bindData; the list is
 * held by reference, so the row count follows the caller's list.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MemberBean;
import cn.org.dalrifen.solterex.engine.holder.SubjectMemberListNormalVH;

import java.util.List;

/**
 * <p>成员列表适配器</p>
 *
 */
public class SubjectMemberListAdapter extends RecyclerView.Adapter<SubjectMemberListNormalVH> {

    private List<MemberBean> members;

    public SubjectMemberListAdapter(List<MemberBean> members) {
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(SubjectMemberListNormalVH subjectMemberListNormalVH, int position) {
        subjectMemberListNormalVH.bindData(members.get(position));
    }

    @Override
    public SubjectMemberListNormalVH onCreateViewHolder(ViewGroup parent, int i) {
        // Every row uses the same normal member layout; the view type argument is ignored.
        return new SubjectMemberListNormalVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_member_normal, parent, false));
    }
}
