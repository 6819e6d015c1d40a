/*
 * Shows a meeting's description in an expandable text view, with an icon shown while it is
 * expanded and hidden when it shrinks. Below that it builds a schedule: for each meeting date, a
 * header row and then one row per detail item, added to the container in order. meetingInfo
 * arrives as a fragment argument and must be non-null by the time views are ready. A null or empty
 * date list hides the whole schedule section.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.wecando.expanabletextview.ExpandableTextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MeetingDetailBean;
import cn.org.dalrifen.solterex.engine.bean.MeetingInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_meeting_detail)
public class MeetingDetailFragment extends FragForPager implements ExpandableTextView.OnExpandListener {

    @ViewById
    ExpandableTextView expandableText;
    @ViewById
    ImageView expandIcon;
    @ViewById
    LinearLayout scheduleContainer;
    @ViewById
    LinearLayout scheduleLayout;

    @FragmentArg MeetingInfoBean meetingInfo;

    @AfterViews
    public void initViews() {
        showMeetingContent();
    }

    private void showMeetingContent() {
        // The fragment registers itself as the expand listener, so onExpand and onShrink drive the
        // icon.
        expandableText.setText(meetingInfo.content);
        expandableText.setExpandListener(this);
        if (meetingInfo.meetDates == null || meetingInfo.meetDates.size() == 0) {
            scheduleLayout.setVisibility(View.GONE);
        } else {
            addSchedule();
        }
    }

    private void addSchedule() {
        for (int i = 0; i < meetingInfo.meetDates.size(); i++) {
            addDateHeader(meetingInfo.meetDates.get(i).meetingDate);
            // Each date's meetingDetail list must be non-null, because its size is read directly.
            for (int j = 0; j < meetingInfo.meetDates.get(i).meetingDetail.size(); j++) {
                addDetailItem(meetingInfo.meetDates.get(i).meetingDetail.get(j));
            }
        }
    }

    private void addDateHeader(String date) {
        // With attachToRoot true the header is added to the container directly. The date view is
        // then taken as the second-to-last child, which works only when the header adds its date
        // view followed by exactly one sibling.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_third_live_schedule_header, scheduleContainer, true);
        DSTextView textView = (DSTextView) scheduleContainer.getChildAt(scheduleContainer.getChildCount() - 2);
        textView.setText(date);
    }

    private void addDetailItem(MeetingDetailBean meetingDetailBean) {
        // Inflated with attachToRoot false so the item view itself is returned, letting its fields
        // be filled before addView appends it after the latest header.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_third_live_schedule_item, scheduleContainer, false);
        TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        TextView tvContent = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tvPerson = (TextView) itemView.findViewById(R.id.tv_name);
        tvTime.setText(meetingDetailBean.duringTime);
        tvContent.setText(meetingDetailBean.title);
        tvPerson.setText(meetingDetailBean.mainTalker);
        scheduleContainer.addView(itemView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onExpand(ExpandableTextView view) {
        expandIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        expandIcon.setVisibility(View.GONE);
    }
}
