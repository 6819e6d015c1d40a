/*
 * Binds one subject row: the master's details, title, participant count, an optional price and a
 * sign-up button. The button's look and label depend on whether the subject has ended and on the
 * user's follow or sign-up state. Two click targets, the sign-up button and the rest of the row,
 * post BaseListClickEvent objects with distinct tags through the default EventBus, and the posted
 * position is shifted to account for a header row. Every view is set on each bind, so no state
 * carries over when the holder is recycled.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.DurationUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class StudioRoomNoStartingVH extends RecyclerView.ViewHolder implements View.OnClickListener {


    private DSTextView titleView;
    private SimpleDraweeView masterAvatar;
    private DSTextView masterHospital;
    private DSTextView masterName;
    private DSTextView masterTitle;
    private DSTextView timeView;
    private DSTextView uvView;
    private DSTextView priceView;
    private LinearLayout signUpLayout;
    private DSTextView signUpText;


    public static final String SIGN_UP = "StudioRoomNoStartingVH_sign_up";
    public static final String CLICK_ENTER_DETAIL_OR_INTRODYCE = "StudioRoomNoStartingVH_click_enter_detail_or_introdyce";

    public StudioRoomNoStartingVH(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_subject_title);
        masterAvatar = itemView.findViewById(R.id.sdv_user_avatar);
        masterHospital = itemView.findViewById(R.id.tv_subejct_master_hospital);
        masterName = itemView.findViewById(R.id.tv_subejct_master_name);
        masterTitle = itemView.findViewById(R.id.tv_subejct_master_title);
        timeView = itemView.findViewById(R.id.tv_subejct_time);
        uvView = itemView.findViewById(R.id.tv_subject_uv);
        priceView = itemView.findViewById(R.id.tv_subject_price);
        signUpLayout = itemView.findViewById(R.id.ll_submit_sign_up);
        signUpText = itemView.findViewById(R.id.tv_submit_sign_up);
        signUpLayout.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }


    public void setData(SubjectInfoBean subjectInfoBean) {
        // Without a subjectMaster the master views are cleared, so a recycled holder does not keep
        // the previous row's master.
        if (subjectInfoBean.subjectMaster != null) {
            masterAvatar.setImageURI(subjectInfoBean.subjectMaster.headUrl);
            masterHospital.setText(subjectInfoBean.subjectMaster.hospital);
            masterName.setText(subjectInfoBean.subjectMaster.name);
            masterTitle.setText(subjectInfoBean.subjectMaster.title);
        } else {
            masterAvatar.setImageURI((String) null);
            masterHospital.setText("");
            masterName.setText("");
            masterTitle.setText("");
        }
        titleView.setText(subjectInfoBean.subjectTitle);
        // pvNum is formatted by DSUtils.intCount2Str and placed into the number_of_participants
        // string.
        uvView.setText(itemView.getResources().getString(R.string.number_of_participants, DSUtils.intCount2Str(subjectInfoBean.pvNum)));
        if (subjectInfoBean.fee != 0) {
            priceView.setVisibility(View.VISIBLE);
            // fee is divided by 100 as a float before formatting, so a fee of 1250 is passed to
            // fares_cost as 12.5. A fee of 0 hides the price instead.
            priceView.setText(itemView.getResources().getString(R.string.fares_cost, subjectInfoBean.fee / 100f));
        } else {
            priceView.setVisibility(View.GONE);
        }

        if (subjectInfoBean.liveStatus == 9) {
            //已结束
            signUpLayout.setEnabled(true);
            if (subjectInfoBean.isFan) {
                //已关注
                signUpLayout.setSelected(true);
                signUpText.setSelected(true);
                signUpText.setText("已关注");
                // Clearing the compound drawable removes the icon that the other state sets, which
                // matters when a recycled holder switches state.
                signUpText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                //未关注
                signUpLayout.setSelected(false);
                signUpText.setSelected(false);
                signUpText.setText("关注");
                signUpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zb_bm, 0, 0, 0);
            }
            timeView.setText("回顾");
        } else {
            //直播中或预告
            if (subjectInfoBean.signup) {
                //已报名
                signUpLayout.setEnabled(false);
                signUpLayout.setSelected(true);
                signUpText.setSelected(true);
                signUpText.setText("已报名");
                signUpText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                //未报名
                signUpLayout.setEnabled(true);
                signUpLayout.setSelected(false);
                signUpText.setSelected(false);
                signUpText.setText("报名");
                signUpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zb_bm, 0, 0, 0);
            }
            // The 1000L literal makes the multiplication a long, so a large startTime does not
            // wrap around int before DurationUtil.formatStartTime receives it.
            timeView.setText(DurationUtil.formatStartTime(subjectInfoBean.startTime * 1000L));
        }
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent baseListClickEvent = new BaseListClickEvent();
        // When the holder is unbound, getAdapterPosition returns NO_POSITION, -1, which this turns
        // into -2.
        baseListClickEvent.position = getAdapterPosition() - 1; //头部占了一个位置，所以-1
        // Taps on the sign-up button post SIGN_UP; taps anywhere else on the row post the detail
        // tag.
        if (v.getId() == R.id.ll_submit_sign_up) {
            baseListClickEvent.tag = SIGN_UP;
        } else {
            baseListClickEvent.tag = CLICK_ENTER_DETAIL_OR_INTRODYCE;
        }
        EventBus.getDefault().post(baseListClickEvent);
    }
}
