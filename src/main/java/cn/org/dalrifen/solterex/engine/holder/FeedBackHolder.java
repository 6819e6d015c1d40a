/*
 * A plain holder of an icon view and two text views, with no behavior; nothing shown here sets
 * these fields.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class FeedBackHolder {
    public SimpleDraweeView icon;
    public TextView content;
    public TextView time;
}
