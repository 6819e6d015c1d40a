/*
 * Reuses the course row's binding and tap event, pointing the second line at tv_summary and
 * filling it with the topic summary instead of the lecturer.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoListItemBean;

/**
 * A topic row of the saved class room page (item_save_class_page_topic): cover, title and summary; a tap posts
 * the category given to bindData as tag, as the course row does.
 */
public class SaveClassRoomTopicVH extends SaveClassRoomNormalVH {

    public SaveClassRoomTopicVH(View itemView) {
        super(itemView, R.id.tv_summary);
    }

    @Override
    protected String subText(SaveVideoListItemBean bean) {
        return bean.summary;
    }
}
