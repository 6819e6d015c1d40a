/*
 * Holds a check image and a title text for one row, with no behavior.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.widget.ImageView;
import android.widget.TextView;

//个人资料编辑列表的子列表
public class UserMsgEditListHolder {
    public ImageView ivListViewItemCheck;
    public TextView tvListViewItemTitle;
}
