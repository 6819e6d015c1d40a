/*
 * Fills a row with a subject's profit, title and start time, and posts a click event when the row
 * is tapped. Profit is stored in hundredths and start time in seconds, and both are converted for
 * display.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SubjectProfitListVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG_CLICK_ITEM = "SubjectProfitListVH_click_item";
    private DSTextView profitView;
    private DSTextView subjectNameView;
    private DSTextView startTimeView;
    private SimpleDateFormat dateFormat;

    public SubjectProfitListVH(View itemView) {
        super(itemView);

        profitView = (DSTextView)itemView.findViewById(R.id.tv_profit);
        subjectNameView = (DSTextView)itemView.findViewById(R.id.tv_subject_name);
        startTimeView = (DSTextView)itemView.findViewById(R.id.tv_subject_startTime);
        // Each holder gets its own formatter, which uses the device's default time zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        itemView.setOnClickListener(this);
    }

    public void setData(SubjectInfoBean bean) {
        // Example: a totalProfit of 12345 is displayed through the increase_value string as
        // 123.45.
        profitView.setText(itemView.getContext().getString(R.string.increase_value,
                bean.totalProfit/100f));
        subjectNameView.setText(bean.subjectTitle);
        // The cast to long comes before the multiplication, so second counts in the billions do
        // not overflow int when converted to milliseconds.
        startTimeView.setText(dateFormat.format(new Date((long)bean.startTime * 1000L)));
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.tag = TAG_CLICK_ITEM;
        // The reported index is the adapter position minus one, so position 1 reports 0 and
        // position 0 reports -1.
        event.position = getAdapterPosition() - 1;
        EventBus.getDefault().post(event);
    }
}
