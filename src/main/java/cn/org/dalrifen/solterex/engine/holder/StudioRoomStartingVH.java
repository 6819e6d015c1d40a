/*
 * Binds one subject card with a cover, title, participant count, a type label and optional fee and
 * lucky-money markers. Tapping the card posts a click event with the adapter position. Each
 * marker's visibility is set on every bind, so a recycled holder shows only the current subject's
 * markers. One BaseListClickEvent is created per holder and reused for every tap.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class StudioRoomStartingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private DSTextView livingTag;
    private SimpleDraweeView coverView;
    private DSTextView titleView;
    //红包标记
    private ImageView luckMoneyTag;
    //收费标记
    private ImageView feeTag;

    private DSTextView uvView;

    public static final String CLICK_ENTER_DETAIL_OR_INTRODYCE = "StudioRoomStartingVH_click_enter_detail_or_introdyce";
    private BaseListClickEvent clickEvent;

    public StudioRoomStartingVH(View itemView) {
        super(itemView);
        livingTag = itemView.findViewById(R.id.tv_living_tag);
        coverView = itemView.findViewById(R.id.sdv_cover);
        titleView = itemView.findViewById(R.id.tv_subject_title);
        luckMoneyTag = itemView.findViewById(R.id.img_luckmoney_tag);
        feeTag = itemView.findViewById(R.id.img_fee_tag);
        uvView = itemView.findViewById(R.id.tv_subject_uv);
        clickEvent = new BaseListClickEvent();
        itemView.setOnClickListener(this);
    }


    public void setData(SubjectInfoBean subjectInfoBean) {
        coverView.setImageURI(subjectInfoBean.subjectImg);
        titleView.setText(subjectInfoBean.subjectTitle);
        uvView.setText(itemView.getResources().getString(R.string.number_of_participants, DSUtils.intCount2Str(subjectInfoBean.pvNum)));
        if (subjectInfoBean.fee != 0) {
            feeTag.setVisibility(View.VISIBLE);
        } else {
            feeTag.setVisibility(View.GONE);
        }
        // A type of 2 selects the "会议" label; any other type shows "直播".
        livingTag.setText(subjectInfoBean.type == 2 ? "会议" : "直播");
        // redFlag alone decides whether the lucky-money marker shows.
        luckMoneyTag.setVisibility(subjectInfoBean.redFlag ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onClick(View v) {
        clickEvent.position = getAdapterPosition();
        clickEvent.tag = CLICK_ENTER_DETAIL_OR_INTRODYCE;
        EventBus.getDefault().post(clickEvent);
    }
}
