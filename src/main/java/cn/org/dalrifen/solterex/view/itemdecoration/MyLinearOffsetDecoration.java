/*
 * Adds fixed pixel gaps around items of a RecyclerView laid out by a LinearLayoutManager, with its
 * own gap before the first item and after the last. The constructors turn dp values into pixels
 * once. RecyclerView then calls getItemOffsets for each child, which checks position, adapter,
 * layout manager and an optional listener before applyOffsets fills outRect along the list's
 * orientation.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 给每一个Item 设置偏移量的ItemDecoration实现类
 */
public class MyLinearOffsetDecoration extends RecyclerView.ItemDecoration
{
	public static final String TAG = "OffestDecoration";

	//统一设置偏移量,像素
	private int spacing;

	//第一个item的左边（竖直列表为上边）添加的空间
	private int firstSpacing;

	//最后一个item的右边（竖直列表为下边）添加的空间
	private int lastSpacing;

	private int unusedOffset = 0;

	private OnDrawItemListener listener;

	public MyLinearOffsetDecoration(final int spacing, final Context context)
	{
		this(spacing, 0, context);
	}

	public MyLinearOffsetDecoration(final int spacing, final int edgeSpacing, final Context context)
	{
		this(spacing, edgeSpacing, edgeSpacing, context);
	}

	public MyLinearOffsetDecoration(final int spacing, final int firstSpacing, final int lastSpacing,
									final Context context)
	{
		// Converts dp to px and adds 0.5 before the int cast so non-negative values round to
		// nearest, e.g. 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
		this.spacing = (int) (
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources()
								.getDisplayMetrics()) + 0.5f);

		this.firstSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, firstSpacing, context.getResources()
				.getDisplayMetrics()) + 0.5f);
		this.lastSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lastSpacing, context.getResources()
				.getDisplayMetrics()) + 0.5f);
	}


	/**
	 * Gaps go on the leading side of the first item and the trailing side of each item. Index 0
	 * gets firstSpacing then spacing, the last index gets only lastSpacing, and any other index
	 * gets spacing. A single item is index 0, so it gets firstSpacing and spacing but never
	 * lastSpacing.
	 */
	private void applyOffsets(final int orientation, final Rect outRect, final int indexOfItem, final int itemCount)
	{
		if (orientation == LinearLayoutManager.HORIZONTAL)
		{
			if (indexOfItem == 0)
			{
				outRect.set(firstSpacing, 0, spacing, 0);
			}
			else if (indexOfItem == itemCount - 1)
			{
				outRect.set(0, 0, lastSpacing, 0);
			}
			else
			{
				outRect.set(0, 0, spacing, 0);
			}
		}
		else
		{
			if (indexOfItem == 0)
			{
				outRect.set(0, firstSpacing, 0, spacing);
			}
			else if (indexOfItem == itemCount - 1)
			{
				outRect.set(0, 0, 0, lastSpacing);
			}
			else
			{
				outRect.set(0, 0, 0, spacing);
			}
		}
	}

	@Override
	public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
							   final RecyclerView.State state)
	{
		// A child with no adapter position, or a parent with no adapter or no layout manager,
		// returns with outRect unchanged.
		final int indexOfItem = parent.getChildAdapterPosition(view);
		if (indexOfItem == RecyclerView.NO_POSITION)
		{
			return;
		}

		final RecyclerView.Adapter adapter = parent.getAdapter();
		if (adapter == null)
		{
			return;
		}
		// Used only to tell which index is the last one.
		final int itemCount = adapter.getItemCount();

		final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager == null)
		{
			return;
		}


		// Other layout managers get no offsets from this decoration.
		if (layoutManager instanceof LinearLayoutManager)
		{
			// A listener answering false skips this child's offsets; with no listener every child
			// gets them.
			if (listener != null && !listener.needDrawDivider(parent, view))
			{
				return;
			}

			final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
			applyOffsets(orientation, outRect, indexOfItem, itemCount);
		}
	}

	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public MyLinearOffsetDecoration setListener(final OnDrawItemListener listener)
	{
		this.listener = listener;
		return this;
	}
}
