/*
 * Binds one member of a subject to a row showing a name, a round avatar and a role badge. The row
 * becomes clickable only when bindData sees role 2. A click then posts a BaseListClickEvent tagged
 * CLICK_TAG with the adapter position. bindData must run before any click can arrive, because the
 * constructor sets no listener.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MemberBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class SubjectMemberListNormalVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Public so subscribers can compare an event's tag against it.
     */
    public static final String CLICK_TAG = "SubjectMemberListNormalVH_show_action_dialog";
    private DSTextView nameView;
    private ImageView headImage;
    private DSTextView roleView;
    private ImageView arrowImage;

    public SubjectMemberListNormalVH(View parent) {
        super(parent);
        nameView = (DSTextView) parent.findViewById(R.id.tv_name);
        headImage = (ImageView) parent.findViewById(R.id.sdv_userhead);
        roleView = (DSTextView) parent.findViewById(R.id.tv_subject_role);
        arrowImage = (ImageView) parent.findViewById(R.id.img_arrow);
    }

    public void bindData(MemberBean member) {
        String name = member.getName();
        // A null or empty name falls back to the station_friend string.
        nameView.setText(TextUtils.isEmpty(name) ? nameView.getContext().getString(R.string.station_friend) : name);
        ImageLoaderUtil.getInstance().loadCircleImage(member.getHeadUrl(), headImage, R.drawable.pic_men, R.dimen.article_bottom_search_height);
        // Role 1 rows are labelled 主讲人, hide the arrow and drop the click listener, so a recycled
        // row that was role 2 stops reacting to taps.
        if (member.getRole() == 1) {
            roleView.setText("主讲人");
            arrowImage.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
            roleView.setBackgroundResource(R.drawable.shape_clr_4a90e2_radius_3px);
        } else if (member.getRole() == 2) {
            roleView.setText("嘉宾");
            arrowImage.setVisibility(View.VISIBLE);
            roleView.setBackgroundResource(R.drawable.shape_clr_f56d23_radius_3px);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the tag and position are set here. The tapped view is not attached, unlike in the
        // search holders.
        BaseListClickEvent baseListClickEvent = new BaseListClickEvent();
        baseListClickEvent.tag = CLICK_TAG;
        baseListClickEvent.position = getAdapterPosition();
        EventBus.getDefault().post(baseListClickEvent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
