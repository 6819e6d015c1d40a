/*
 * Lists an institution's courses on the shared MVP list screen; initPresenter names the screen,
 * picks the presenter's request and replaces the row divider.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.InsitutionClassInfoBean;
import cn.org.dalrifen.solterex.engine.presenter.impl.ClassListPresenter;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 课程列表，实际加载的是机构对应的视频
 */
public class InstitutionClassListActivity extends BaseMVPListActivity<InsitutionClassInfoBean> {

    private static final String TAG_FETCH_CLASS_LIST = "InstitutionClassListActivity_fetch_class_list";

    @Override
    protected void initPresenter() {
        titleView.setText("课程");
        // The presenter receives the two request names, this screen's fetch tag and the result key
        // "videos".
        presenter = new ClassListPresenter(this,
                "video_video",
                "get_org_video_list",
                TAG_FETCH_CLASS_LIST,
                "videos");
        // The existing decoration is removed before the vertical divider is added, so rows are
        // separated only by this divider.
        recyclerView.removeItemDecoration();
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_bg_class_list));
        recyclerView.addItemDecoration(divider);
    }

    @Override
    protected View createDefaultEmptyView() {
        // An empty list shows the no-course picture with a "no courses yet" message.
        return createEmptyView(R.drawable.no_kecheng, "暂无课程");
    }

}
