/*
 * Lists expert courses through BaseMVPListActivity, setting the title to 课程 and using a
 * ClassListPresenter that requests video_video/get_pro_video_list under its own tag.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassInfoBean;
import cn.org.dalrifen.solterex.engine.presenter.impl.ClassListPresenter;

public class ExpertClassListActivity extends BaseMVPListActivity<ClassInfoBean> {
    /**
     * Unique tag so this screen only handles its own list responses.
     */
    private static final String fetchClassListTag = "ExpertClassListActivity_fetch_class_list";
    @Override
    protected void initPresenter() {
        titleView.setText("课程");
        presenter = new ClassListPresenter(this,
                "video_video",
                "get_pro_video_list",
                fetchClassListTag,
                "videos");
    }

    @Override
    protected View createDefaultEmptyView() {
        // Shown when the list is empty, with the no_kecheng image and the text 暂无课程 ("no courses
        // yet").
        return createEmptyView(R.drawable.no_kecheng,"暂无课程");
    }
}
