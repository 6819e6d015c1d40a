/*
 * Binds one studio subject row in a RecyclerView list. setData fills the avatar, cover, titles,
 * view count, status tag, price, relative start time and follow button from a SubjectInfoBean.
 * Clicks on the row, follow button, avatar or studio title all land in onClick. onClick tags a
 * single reused BaseListClickEvent with the adapter position and an action string, then posts it
 * on the default EventBus.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.TimeUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class StudioRoomVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String CLICK_CANCERN = "StudioTopicVH_click_concern";
    public static final String CLICK_ENTER_STUDIO = "StudioTopicVH_click_enter_studio";

    public static final String CLICK_ENTER_DETAIL_OR_INTRODYCE = "StudioTopicVH_click_enter_detail_or_introdyce";

    private SimpleDraweeView avatarView;
    private SimpleDraweeView coverView;
    private DSTextView       titleView;
    private DSTextView       concernView;

    private DSTextView tagView;
    private DSTextView priceView;
    private DSTextView uvView;
    private DSTextView subjectTitleView;
    private DSTextView timeView;

    private BaseListClickEvent clickEvent;

    public StudioRoomVH(View itemView) {
        super(itemView);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover);
        // Rounds only the cover's top-left and top-right corners by 5 dp; the bottom corners stay
        // square.
        RoundingParams coverParams = RoundingParams.fromCornersRadii(DimenUtils.dp2px(5), DimenUtils.dp2px(5), 0F, 0F);
        coverView.getHierarchy().setRoundingParams(coverParams);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_studio_title);
        concernView = (DSTextView) itemView.findViewById(R.id.tv_subject_concern);

        tagView = (DSTextView) itemView.findViewById(R.id.tv_subject_tag);
        priceView = (DSTextView) itemView.findViewById(R.id.tv_subject_price);
        uvView = (DSTextView) itemView.findViewById(R.id.tv_subject_uv);
        subjectTitleView = (DSTextView) itemView.findViewById(R.id.tv_subject_title);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_subejct_time);
        clickEvent = new BaseListClickEvent();

        itemView.setOnClickListener(this);
        concernView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    public void setData(SubjectInfoBean subjectInfoBean, long currentTime) {
        avatarView.setImageURI(subjectInfoBean.studioImg);
        coverView.setImageURI(subjectInfoBean.subjectImg);
        titleView.setText(subjectInfoBean.stuidoTitle);
        subjectTitleView.setText(subjectInfoBean.subjectTitle);
        uvView.setText(itemView.getResources().getString(R.string.person_time, DSUtils.intCount2Str(subjectInfoBean.pvNum)));

        Drawable tagBackground = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_solid_tran40_corners_left5_right10);
        String statusStr;
        // A liveStatus of 9 gives "回顾" and 0 gives "预告", both on the translucent background. Any
        // other value, including unknown ones, is shown as "正在直播" on the red background.
        if (subjectInfoBean.liveStatus == 9) {
            statusStr = "回顾";
        } else if (subjectInfoBean.liveStatus == 0) {
            statusStr = "预告";
        } else {
            statusStr = "正在直播";
            tagBackground = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_solid_red40_corners_left5_right10);
        }
        // fee is divided by 100 before formatting; for example, 1990 becomes 19.9. A zero fee
        // hides the price view.
        if (subjectInfoBean.fee != 0) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(itemView.getResources().getString(R.string.fares_cost, subjectInfoBean.fee / 100f));
        } else {
            priceView.setVisibility(View.GONE);
        }
        tagView.setText(statusStr);
        tagView.setBackground(tagBackground);
        // Both times are multiplied by 1000, so startTime and currentTime are taken as seconds and
        // passed on as milliseconds.
        timeView.setText(TimeUtils.formatRelativeTimeAt(subjectInfoBean.startTime * 1000l, currentTime * 1000l));
        // The follow button is hidden when the user already follows the studio or the studio is
        // the user's own. This reads DSApplication.userInfo, which has to be set by then.
        concernView.setVisibility(subjectInfoBean.isFan || subjectInfoBean.studioId == DSApplication.userInfo.studioId ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The same event object is changed and reposted on every click, so a subscriber that keeps
        // it sees later values. getAdapterPosition can return RecyclerView.NO_POSITION (-1) while
        // a layout is pending.
        clickEvent.position = getAdapterPosition();

        if (view.getId() == R.id.tv_subject_concern) {
            clickEvent.tag = CLICK_CANCERN;
        } else if (view.getId() == R.id.tv_studio_title || view.getId() == R.id.sdv_avatar) {
            clickEvent.tag = CLICK_ENTER_STUDIO;
        } else {
            // Only the row itself reaches this branch, since the other three views with this
            // listener are matched above.
            clickEvent.tag = CLICK_ENTER_DETAIL_OR_INTRODYCE;
        }

        EventBus.getDefault().post(clickEvent);
    }

}
