/*
 * Supplies subject rows to BaseHeaderAdapter: the normal item count, holder creation through the
 * inherited inflater, and binding that passes each subject together with the current studio role.
 * The role can be changed later through setStudioRole.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.holder.StudioSubjectVH;

import java.util.List;

/**
 * 工作室个人中心adapter
 */

public class StudioHomeAdaper extends BaseHeaderAdapter<StudioSubjectVH> {
    public static final String TAG = "StudioHomeAdaper";

    private List<SubjectInfoBean> subjectList;
    private int studioRole;

    public StudioHomeAdaper(List<SubjectInfoBean> subjectList) {
        // The one-argument constructor sets the role to 100.
        this(subjectList,100);
    }

    public StudioHomeAdaper(List<SubjectInfoBean> subjectList,int studioRole) {
        this.studioRole = studioRole;
        this.subjectList = subjectList;
    }

    @Override
    public int getNormalItemCount() {
        return subjectList == null ? 0 : subjectList.size();
    }

    @Override
    public StudioSubjectVH onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // TAG is passed to every holder created here.
        return new StudioSubjectVH(inflater.inflate(R.layout.item_studio_recommend_topic, parent, false), TAG);
    }

    @Override
    public void onBindNormalViewHolder(StudioSubjectVH holder, int position) {
        // The position is used directly as a subjectList index.
        holder.setData(subjectList.get(position), studioRole);
    }

    public void setStudioRole(int studioRole) {
        // No notify call is made here, so rows that are already bound keep the old role until they
        // are rebound.
        this.studioRole = studioRole;
    }
}
