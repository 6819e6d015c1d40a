/*
 * Binds one subject in a studio's subject list: cover, status label, charge marker, title, start
 * time and view count. It posts click events for the row and for its delete button. Tags are
 * prefixed with the subjectTag passed to the constructor, so subscribers can tell which list a
 * click came from. The delete button is made visible only for ended subjects when the caller
 * passes currentIndex 1, so only then can the delete tag be posted. A single BaseListClickEvent
 * per holder is refilled and posted on each click.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.DurationUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class StudioSubjectVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private SimpleDraweeView coverView;
    private DSTextView statusTag;
    private ImageView chargeTag;
    private DSTextView titleView;
    private DSTextView timeView;
    private DSTextView numberView;
    private DSTextView stopButton;

    private BaseListClickEvent clickEvent;

    public static final String CLICK_DELETE_SUBJECT = "StudioTopicVH_click_stop_or_delete_topic";
    public static final String CLICK_SUBJECT_DETAIL = "StudioTopicVH_click_topic_detail";

    private String subjectTag;

    public StudioSubjectVH(View itemView, String subjectTag) {
        super(itemView);
        this.subjectTag = subjectTag;
        coverView = itemView.findViewById(R.id.sdv_cover);
        statusTag = itemView.findViewById(R.id.tv_tag);
        chargeTag = itemView.findViewById(R.id.img_charge_tag);
        titleView = itemView.findViewById(R.id.tv_title);
        timeView = itemView.findViewById(R.id.tv_time);
        numberView = itemView.findViewById(R.id.tv_number);
        stopButton = itemView.findViewById(R.id.btn_stop_live);
        clickEvent = new BaseListClickEvent();
        itemView.setOnClickListener(this);
        stopButton.setOnClickListener(this);
    }

    public void setData(SubjectInfoBean mSubjectInfoBean, int currentIndex) {
        // An empty or null image path clears the controller instead, so a recycled holder does not
        // keep showing the previous subject's cover.
        if (!TextUtils.isEmpty(mSubjectInfoBean.subjectImg)) {
            coverView.setImageURI(Uri.parse(mSubjectInfoBean.subjectImg));
        } else {
            coverView.setController(null);
        }
        //9-已结束 0-未开始 其他-直播中
        String statusText = mSubjectInfoBean.liveStatus == 9 ? "回顾" : (mSubjectInfoBean.liveStatus == 0 ? "预告" : "正在直播");
        statusTag.setText(statusText);
        // Both conditions must hold: an ended subject at any other currentIndex, or a subject that
        // has not ended at index 1, hides the button.
        if (mSubjectInfoBean.liveStatus == 9 && currentIndex == 1) {
            stopButton.setVisibility(View.VISIBLE);
            // The icon and label are set each time the button is shown, so it always reads as
            // delete here.
            stopButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zbj_delete, 0, 0, 0);
            stopButton.setText(R.string.delete_live);
        } else {
            stopButton.setVisibility(View.GONE);
        }

        chargeTag.setVisibility(mSubjectInfoBean.fee == 0 ? View.GONE : View.VISIBLE);
        titleView.setText(mSubjectInfoBean.subjectTitle);
        // startTime is scaled by 1000 as a long before DurationUtil formats it, and the result is
        // placed into the topic_start_time string.
        timeView.setText(itemView.getResources().getString(R.string.topic_start_time, DurationUtil.formatTopicStartTime(mSubjectInfoBean.startTime * 1000L)));
        numberView.setText(DSUtils.intCount2Str(mSubjectInfoBean.pvNum));
    }

    @Override
    public void onClick(View v) {
        clickEvent.position = getAdapterPosition();
        // The delete button and the row share this listener, and the view id picks the tag. With
        // subjectTag "X", a tap on the button posts "XStudioTopicVH_click_stop_or_delete_topic".
        if (v.getId() == R.id.btn_stop_live) {
            clickEvent.tag = subjectTag + CLICK_DELETE_SUBJECT;
        } else {
            clickEvent.tag = subjectTag + CLICK_SUBJECT_DETAIL;
        }
        EventBus.getDefault().post(clickEvent);
    }

}
