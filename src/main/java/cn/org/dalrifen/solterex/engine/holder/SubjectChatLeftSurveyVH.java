/*
 * Shows a survey message as a card in the left-side chat bubble. The card holds a title, a
 * description, a survey cover, and a studio cover and name, all read from the bound message bean.
 * The title width is fixed once, when the view is created. A tap on the card posts a fresh click
 * event that carries the message bean.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class SubjectChatLeftSurveyVH extends BaseSubjectChatMsgLeftVH{
    public static final String TAG_CLICK = "SubjectChatLeftSurveyVH_item_click";

    private DSTextView titleView;
    private DSTextView descriptionView;
    private SimpleDraweeView surveyCoverView;
    private SimpleDraweeView studioCoverView;
    private DSTextView studioNameView;


    public SubjectChatLeftSurveyVH(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    void initView() {
        View view = inflater.inflate(R.layout.item_subject_chat_left_base_survey, containerLayout, false);
        containerLayout.addView(view, 0);

        titleView = (DSTextView)view.findViewById(R.id.tv_survey_title);
        descriptionView = (DSTextView)view.findViewById(R.id.tv_survey_description);
        surveyCoverView = (SimpleDraweeView)view.findViewById(R.id.sdv_survey_cover);
        studioCoverView = (SimpleDraweeView)view.findViewById(R.id.sdv_studio_cover);
        studioNameView = (DSTextView)view.findViewById(R.id.tv_studio_name);
        // The title width is three quarters of the screen width minus 48dp; for a 1080px screen at
        // density 3 that is 810 - 144 = 666px.
        android.view.ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 3 / 4
                - 48 * getContext().getResources().getDisplayMetrics().density);
        titleView.setLayoutParams(layoutParams);
        // The listener is set on the inflated root, but onClick posts only for the id
        // fl_survey_container, so the root must carry that id for a tap to post anything.
        view.setOnClickListener(this);
    }

    @Override
    void bindMessage(MessageInfoBean.MsgListBean bean) {
        titleView.setText(bean.refQuestionText);
        descriptionView.setText(bean.textContent);
        surveyCoverView.setImageURI(bean.imgUrl);
        studioCoverView.setImageURI(bean.studioImg);
        studioNameView.setText(bean.studioName);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before the id check.
        super.onClick(v);
        if (v.getId() == R.id.fl_survey_container) {
            BaseListClickEvent event = new BaseListClickEvent();
            event.position = getAdapterPosition();
            // Carries the msgBean inherited from the base holder, not the bean passed to
            // bindMessage.
            event.data = msgBean;
            event.tag = TAG_CLICK;

            EventBus.getDefault().post(event);
        }
    }
}
