/*
 * A related-videos list for a recorded video, built on BaseListPresenterImpl. The constructor
 * fixes the request and the reply's "videos" field, buildParams asks for the video's tag, and
 * parseExtra removes the current video from each reply before the base class parses it. The
 * adapter reuses the class-list row layout, and clicks come back as BaseListClickEvent tagged with
 * this instance, opening either a subject or a video.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoListItemBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.listener.MvpListView;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "related" page of a recorded video: the recorded-class list (the same request as the class
 * room's video list) filtered to the video's tag, the video itself left out. A tap opens a video,
 * or the subject of a subject row (type 1).
 */
public class RelatedVideoPresenter extends BaseListPresenterImpl<SaveVideoListItemBean> {

    /**
     * Combined with toString() to tag this instance's clicks, so taps in another list are ignored.
     */
    public static final String TAG_ITEM_CLICK = "RelatedVideoPresenter_item_clicked";

    /**
     * May be null; then the tag is sent empty and nothing is filtered out of the reply.
     */
    private final SaveVideoBean videoBean;

    public RelatedVideoPresenter(MvpListView view, SaveVideoBean videoBean) {
        // The listKey "videos" is also the field that parseExtra filters.
        super(view, "video_video", "get_new_save_video_list", "RelatedVideoPresenter_fetch_list", "videos");
        this.videoBean = videoBean;
    }

    @Override
    public BaseListAdapter<SaveVideoListItemBean> initAdapter() {
        adapter = new BaseListAdapter<SaveVideoListItemBean>(items, R.layout.act_base_list_item_class, toString() + TAG_ITEM_CLICK) {
            @Override
            protected void bindItem(ItemViewHolder holder, SaveVideoListItemBean item, int position) {
                holder.setImageUrl(R.id.sdv_cover, item.coverpicUrl, 6);
                holder.setText(R.id.tv_title, item.title);
                // For this list, the duration slot of the shared layout shows proName.
                holder.setText(R.id.tv_duration, item.proName);
                // e.g. a pvNum of 45 gives "45次播放".
                holder.setText(R.id.tv_desc, item.pvNum + "次播放");
            }
        };
        return adapter;
    }

    @Override
    protected JSONObject buildParams(JSONObject body) throws JSONException {
        body.put("catids", new JSONArray());
        // A null tag is sent as an empty string, so the key is always present.
        body.put("tag", videoBean == null || videoBean.tag == null ? "" : videoBean.tag);
        body.put("type", -1);
        return body;
    }

    @Override
    protected void parseExtra(JSONObject body) throws JSONException {
        // The list is parsed after this; the video being watched is removed from the reply first.
        if (videoBean == null || !body.has(listKey)) {
            // A reply without the list field, or any reply when videoBean is null, passes through
            // unchanged.
            return;
        }
        JSONArray videos = body.getJSONArray(listKey);
        JSONArray others = new JSONArray();
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.getJSONObject(i);
            // optLong gives 0 for a row without vdoid, so such a row is kept unless the watched
            // video's vdoid is 0; e.g. with vdoid 42, rows 41, 42 and 43 leave 41 and 43.
            if (video.optLong("vdoid") != videoBean.vdoid) {
                others.put(video);
            }
        }
        // The filtered array replaces the original in body, and the base class parses that array
        // next.
        body.put(listKey, others);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent event) {
        if (view == null || !(toString() + TAG_ITEM_CLICK).equals(event.tag)
                || event.position < 0 || event.position >= items.size()) {
            return;
        }
        SaveVideoListItemBean item = items.get(event.position);
        // Subject rows open by subjectId; other rows open only when vdoid is set, so a row with
        // neither does nothing when tapped.
        if (item.type == 1) {
            ArticleNavigator.openSubject(view.getMyContext(), item.subjectId, 0);
        } else if (item.vdoid != null) {
            ArticleNavigator.openVideo(view.getMyContext(), item.vdoid, 0);
        }
    }

    @Override
    protected void initDataType() {
        dataType = SaveVideoListItemBean[].class;
    }
}
