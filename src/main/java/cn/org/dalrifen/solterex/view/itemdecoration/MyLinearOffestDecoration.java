/*
 * Adds no behaviour of its own: both constructors pass spacing, optionally an edge spacing, and
 * the context straight through to MyLinearOffsetDecoration.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.content.Context;

/**
 * The linear offset decoration (MyLinearOffsetDecoration) under the name the legacy screens use;
 * sizes in dp.
 */
public class MyLinearOffestDecoration extends MyLinearOffsetDecoration
{
	public MyLinearOffestDecoration(final int spacing, final Context context)
	{
		super(spacing, context);
	}

	public MyLinearOffestDecoration(final int spacing, final int edgeSpacing, final Context context)
	{
		super(spacing, edgeSpacing, context);
	}
}
