/*
 * Draws a solid line after each row of a linear list: below it for vertical lists, right of it for
 * horizontal ones. The Builder collects colour, thickness, end paddings, unit and an optional
 * per-row listener. The private constructor turns these into pixels and a paint once.
 * getItemOffsets and onDraw both ask needDraw, so space and line always go to the same rows.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线：在每个 item 后面（竖直列表为下边，水平列表为右边）画一条纯色的线。
 * 线的粗细以像素给出；两端的留白默认以 dp 给出（setUseDipUnit(false) 时为像素）。
 * 通过 Builder 创建。
 */
public class MyLinearDividerDecoration extends RecyclerView.ItemDecoration
{
	//分割线的粗细，像素
	private final int heightOrWidth;

	//竖直列表为左边留白，水平列表为上边留白，像素
	private final int paddingLeftOrTop;

	//竖直列表为右边留白，水平列表为下边留白，像素
	private final int paddingRightOrBottom;

	/**
	 * When null, every attached row, including the last, gets a divider; otherwise needDrawDivider
	 * decides per row.
	 */
	private final OnDrawItemListener listener;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private MyLinearDividerDecoration(Builder builder)
	{
		this.heightOrWidth = builder.heightOrWidth;
		// The thickness is used as given, in pixels. Only the two paddings are scaled, rounded
		// half up: padding 5 at density 1.5 becomes 7.5 + 0.5 = 8px.
		float unit = builder.useDipUnit
				? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, builder.context.getResources().getDisplayMetrics())
				: 1f;
		this.paddingLeftOrTop = (int) (builder.paddingLeftOrTop * unit + 0.5f);
		this.paddingRightOrBottom = (int) (builder.paddingRightOrBottom * unit + 0.5f);
		this.listener = builder.listener;
		paint.setStyle(Paint.Style.FILL);
		// The colour resource is resolved once, here, with the builder's context.
		paint.setColor(ContextCompat.getColor(builder.context, builder.colorRes));
	}

	private boolean isVertical(RecyclerView parent)
	{
		RecyclerView.LayoutManager lm = parent.getLayoutManager();
		// Any manager that is not a LinearLayoutManager, including a null one, is treated as
		// vertical. GridLayoutManager is a LinearLayoutManager, so its orientation is used.
		return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
	}

	private boolean needDraw(RecyclerView parent, View child)
	{
		// Detached rows (no adapter position) get neither space nor line.
		if (parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION)
		{
			return false;
		}
		return listener == null || listener.needDrawDivider(parent, child);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		if (!needDraw(parent, view))
		{
			outRect.set(0, 0, 0, 0);
			return;
		}
		// Space is only ever added after the row, never before it.
		if (isVertical(parent))
		{
			outRect.set(0, 0, 0, heightOrWidth);
		}
		else
		{
			outRect.set(0, 0, heightOrWidth, 0);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		// There is nothing to paint for a thickness of zero or less.
		if (heightOrWidth <= 0)
		{
			return;
		}
		boolean vertical = isVertical(parent);
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			View child = parent.getChildAt(i);
			if (!needDraw(parent, child))
			{
				continue;
			}
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			if (vertical)
			{
				int left = parent.getPaddingLeft() + paddingLeftOrTop;
				int right = parent.getWidth() - parent.getPaddingRight() - paddingRightOrBottom;
				// Adding the translation keeps the line attached to the row while the row is
				// animated or swiped.
				int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
				c.drawRect(left, top, right, top + heightOrWidth, paint);
			}
			else
			{
				// For horizontal lists the two paddings shorten the line at its top and bottom
				// instead.
				int top = parent.getPaddingTop() + paddingLeftOrTop;
				int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingRightOrBottom;
				int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
				c.drawRect(left, top, left + heightOrWidth, bottom, paint);
			}
		}
	}

	public static class Builder
	{
		private final Context context;

		/**
		 * Defaults are darker_gray, 1px thick, no padding, paddings in dp and no listener.
		 */
		private int colorRes = android.R.color.darker_gray;

		private int heightOrWidth = 1;

		private int paddingLeftOrTop;

		private int paddingRightOrBottom;

		private boolean useDipUnit = true;

		private OnDrawItemListener listener;

		public Builder(Context context)
		{
			this.context = context;
		}

		/**
		 * @param colorRes 颜色资源 id
		 */
		public Builder setColor(int colorRes)
		{
			this.colorRes = colorRes;
			return this;
		}

		/**
		 * @param heightOrWidth 分割线粗细，像素
		 */
		public Builder setHeightOrWidth(int heightOrWidth)
		{
			this.heightOrWidth = heightOrWidth;
			return this;
		}

		public Builder setPaddingLeftOrTop(int paddingLeftOrTop)
		{
			this.paddingLeftOrTop = paddingLeftOrTop;
			return this;
		}

		public Builder setPaddingRightOrBottom(int paddingRightOrBottom)
		{
			this.paddingRightOrBottom = paddingRightOrBottom;
			return this;
		}

		/**
		 * @param useDipUnit true（默认）时留白以 dp 计，false 时以像素计
		 */
		public Builder setUseDipUnit(boolean useDipUnit)
		{
			this.useDipUnit = useDipUnit;
			return this;
		}

		public Builder setListener(OnDrawItemListener listener)
		{
			this.listener = listener;
			return this;
		}

		/**
		 * Each call builds a new decoration from the builder's current values, so one builder can
		 * be reused.
		 */
		public MyLinearDividerDecoration builder()
		{
			return new MyLinearDividerDecoration(this);
		}
	}
}
