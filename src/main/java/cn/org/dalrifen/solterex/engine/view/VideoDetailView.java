/*
 * View contract a presenter uses to push video data, the selected episode index and the
 * follow-button text to the detail page.
 */
package cn.org.dalrifen.solterex.engine.view;

import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;

/**
 * A video's detail page: its data, the selected episode and the follow button.
 */
public interface VideoDetailView extends IBaseView {
    void setFocus(String str);

    void notifyDataSetChanged();

    void setCurrentPos(int currentPos);

    void refreshData(SaveVideoBean videoDataBean);
}
