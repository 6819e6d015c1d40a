package cn.org.dalrifen.solterex.view.itemdecoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets callers skip spacing for chosen children; returning false removes all offsets for that
 * child.
 */
public interface OnDrawItemListener
{
	/**
	 * 是否需要显示分割线
	 *
	 * @return true 表示 显示分割线， false 表示 不显示分割线
	 */
	boolean needDrawDivider(RecyclerView parent, View child);
}
