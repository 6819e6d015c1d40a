/*
 * Plain holder of four row views that a list adapter fills and reuses; it has no behaviour of its
 * own.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.widget.TextView;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ListView 重用性设计
 */
public class ChannelHolder {
    public DSTextView tv_red_point;
    public DSTextView tv_content;
    public TextView tv_title;
    public SimpleDraweeView iconView;
}
