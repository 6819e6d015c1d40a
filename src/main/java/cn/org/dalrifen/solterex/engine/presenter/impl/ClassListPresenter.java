/*
 * Turns the base list presenter into a course list. initAdapter binds ClassInfoBean rows,
 * onItemClicked opens the video of the tapped course, and buildParams adds whose courses to each
 * page request. Paging, the request itself and filling items are left to BaseListPresenterImpl,
 * and initDataType names the array class the rows are read as.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassInfoBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.listener.MvpListView;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The paged list of courses (videos) of a class list screen: each row shows the cover, title,
 * duration and the play and comment counts; a tap opens the video. service, method and listKey
 * name the request and the reply's list field; the screen's "uid" extra names whose courses.
 */
public class ClassListPresenter extends BaseListPresenterImpl<ClassInfoBean> {

    /**
     * Suffix of the click tag; prefixed with toString(), it gives each presenter object its own
     * tag, so two lists on screen never react to each other's taps.
     */
    public static final String TAG_ITEM_CLICK = "ClassListPresenter_item_clicked";

    public ClassListPresenter(MvpListView view, String service, String method, String tagSuffix, String listKey) {
        super(view, service, method, tagSuffix, listKey);
    }

    @Override
    public BaseListAdapter<ClassInfoBean> initAdapter() {
        // The adapter is kept in the inherited field as well as returned, and it wraps the
        // inherited items list itself, so pages the base class adds show up after a notify.
        adapter = new BaseListAdapter<ClassInfoBean>(items, R.layout.act_base_list_item_class, toString() + TAG_ITEM_CLICK) {
            @Override
            protected void bindItem(ItemViewHolder holder, ClassInfoBean item, int position) {
                holder.setImageUrl(R.id.sdv_cover, item.coverpicUrl, 6);
                holder.setText(R.id.tv_title, item.title);
                holder.setText(R.id.tv_duration, item.duration);
                // The two counts are joined into one line, e.g. clkCount 120 and commNum 8 give
                // "120次播放  8条评论".
                holder.setText(R.id.tv_desc, item.clkCount + "次播放  " + item.commNum + "条评论");
            }
        };
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent event) {
        // Only clicks of this presenter's rows; the position is -1 for a row gone meanwhile.
        if (view == null || !(toString() + TAG_ITEM_CLICK).equals(event.tag)
                || event.position < 0 || event.position >= items.size()) {
            return;
        }
        // The bounds check above ensures items.get cannot throw here; view.getMyContext supplies
        // the context the video screen starts from.
        ArticleNavigator.openVideo(view.getMyContext(), items.get(event.position).vdoid, 0);
    }

    @Override
    protected JSONObject buildParams(JSONObject body) throws JSONException {
        // Whose courses: the "uid" extra of the list screen (as the user lists ask for theirs).
        body.put("tmpUid", ((Activity) view).getIntent().getLongExtra("uid", 0));
        return body;
    }

    @Override
    protected void initDataType() {
        // Set for the base class, which needs the array class to read the reply's list as
        // ClassInfoBean objects.
        dataType = ClassInfoBean[].class;
    }
}
