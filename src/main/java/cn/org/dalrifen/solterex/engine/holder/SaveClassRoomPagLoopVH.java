/*
 * Hosts a LooperView carousel of BannerBean items. The constructor installs two listeners. An item
 * click posts a BaseListClickEvent with the carousel position and the tag tagPrefix + TAG_LOOPER.
 * An item change writes the current banner's title into tv_title. Both listeners read bannerList
 * and tagPrefix, which only bindData sets, so bindData must run before the carousel changes items
 * or is tapped. release calls stopLooper on the carousel.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.looperview.LooperView;
import cn.org.dalrifen.solterex.view.customview.looperview.VideoLooperAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SaveClassRoomPagLoopVH extends RecyclerView.ViewHolder {
    public static final String TAG_LOOPER = "SaveClassRoomPagLoopVH_click_looper";
    private LooperView<BannerBean> looperView;
    private List<BannerBean> bannerList;
    private String tagPrefix;

    public SaveClassRoomPagLoopVH(View itemView) {
        super(itemView);

        looperView = (LooperView) itemView.findViewById(R.id.fl_looper);
        looperView.setOnLooperItemClickListener(new LooperView.OnLooperItemClickListener() {
            @Override
            public void onLooperItemClick(int position) {
                BaseListClickEvent baseListClickEvent = new BaseListClickEvent();
                baseListClickEvent.position = position;
                // The position comes from the carousel itself, not from getAdapterPosition, so
                // subscribers receive the banner index within the list.
                baseListClickEvent.tag = tagPrefix + TAG_LOOPER;
                EventBus.getDefault().post(baseListClickEvent);
            }
        });
        looperView.setOnLooperItemChangeListener(new LooperView.OnLooperItemChangeListener<BannerBean>() {
            @Override
            public void onLooperItemChanged(int position, LooperView<BannerBean> view) {
                DSTextView textView = (DSTextView) view.findViewById(R.id.tv_title);
                // The position indexes bannerList. This relies on bindData handing the same list
                // to both bannerList and the looper, so the indexes line up.
                textView.setText(bannerList.get(position).getLooperItemTitle());
            }
        });
    }

    public void bindData(List<BannerBean> list, String tags) {
        this.bannerList = list;
        looperView.setData(new VideoLooperAdapter(), list);
        this.tagPrefix = tags;
    }

    public void release() {
        looperView.stopLooper();
    }
}
