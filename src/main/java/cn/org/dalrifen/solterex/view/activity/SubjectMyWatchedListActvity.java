/*
 * Lists the subjects the user has viewed, built on a generic network list base. The overrides
 * supply the request module and action, the response array key and element type, the row layout
 * and binding, and the tags that route responses and clicks back here. Tapping a row opens that
 * subject's page.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SubjectMyWatchedListActvity extends BaseListNetActivity<SubjectInfoBean> {

    /**
     * Only string equality matters for these tags. The response tag labels this list's request,
     * and the click tag, returned by getAdapterTag, filters onListClickEvent.
     */
    private static final String watchListTag = "StudioMyWatchedListActvity_get_watch_list";
    private static final String clickTag = "StudioMyWatchedListActvity_click_tag";

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onListClickEvent(BaseListClickEvent event) {
        // Events of this type can carry other tags, so only this screen's clicks are handled.
        // event.position indexes items directly.
        if (event.tag.equals(clickTag)) {
            SubjectInfoBean selectedItem = items.get(event.position);
            // Paid (any non-zero fee, including a negative one) and free subjects both open the
            // subject page, which takes care of paying.
            if (selectedItem.fee != 0) {
                ArticleNavigator.openSubject(this, selectedItem.subjectId, 0);
            } else {
                ArticleNavigator.openSubject(this, selectedItem.subjectId, 0);
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "看过的话题";
    }

    @Override
    public String getAdapterTag() {
        return clickTag;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, SubjectInfoBean item, int position) {
        holder.setImageUrl(R.id.sdv_cover, item.subjectImg);
        holder.setImageUrl(R.id.sdv_avatar, item.studioImg);

        holder.setText(R.id.tv_studio_title, (CharSequence) item.stuidoTitle);
        holder.setText(R.id.tv_subject_title, (CharSequence) item.subjectTitle);
    }

    @Override
    protected String getAction() {
        return "get_scan_subject";
    }

    @Override
    protected String getModule() {
        return "studio_studio";
    }

    @Override
    protected String getResponseTag() {
        return watchListTag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_studio_list_with_arrow;
    }

    /**
     * getArrayKey and getArrayClass work as a pair: the response's "subjects" array is read as
     * SubjectInfoBean[].
     */
    @Override
    protected String getArrayKey() {
        return "subjects";
    }

    @Override
    protected Class<SubjectInfoBean[]> getArrayClass() {
        return SubjectInfoBean[].class;
    }

    @Override
    protected View createDefaultEmptyView() {
        return super.createEmptyView(R.drawable.no_content_pic, "还没有看过话题");
    }
}
