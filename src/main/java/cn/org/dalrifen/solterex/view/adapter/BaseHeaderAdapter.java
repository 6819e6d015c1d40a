/*
 * Places a list of header views before rows supplied by a subclass. When there are no such rows,
 * it can show an empty view sized to fill the rest of the screen. A header's view type is its
 * index in headerViews, 99 marks the empty view and 100 a normal row. Subclasses therefore see
 * normal positions counted from zero after the headers. setEmptyView measures the headers present
 * when it runs, so headers should be added first.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.engine.holder.EmptyViewHolder;
import cn.org.dalrifen.solterex.engine.holder.HeaderViewHolder;
import cn.org.dalrifen.solterex.utils.DimenUtils;

import java.util.ArrayList;

public abstract class BaseHeaderAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView
        .Adapter {
    /**
     * Header indexes share the view-type space with these values, so they stay distinct only while
     * there are fewer than 99 headers.
     */
    private static final int TYPE_EMPTY = 99;
    private static final int TYPE_NORMAL = 100;

    private ArrayList<View> headerViews = new ArrayList<>();
    protected LayoutInflater inflater;
    private View emptyView;

    public abstract T onCreateNormalViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindNormalViewHolder(T holder, int position);

    public abstract int getNormalItemCount();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent and shared with subclasses through the protected
        // field.
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_NORMAL) {
            return onCreateNormalViewHolder(parent, viewType);
        } else if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(emptyView);
        } else {
            // The header's own View instance becomes the holder's itemView.
            View view = headerViews.get(viewType);
            return new HeaderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Only normal rows are bound. They get the tag true on itemView, while header and
            // empty rows are left as created.
            holder.itemView.setTag(true);
            // With two headers, adapter position 5 binds normal position 3.
            onBindNormalViewHolder((T) holder, position - headerViews.size());
        }
    }

    @Override
    public final int getItemCount() {
        int count =  getNormalItemCount() + headerViews.size();
        // Two headers, no normal rows and an empty view give 3 rows. Without the empty view the
        // count is 2.
        if (getNormalItemCount() == 0 && emptyView != null) count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the header count return themselves as the view type, which is the
        // header's index.
        if (position >= headerViews.size()) {
            if (getNormalItemCount() == 0 && emptyView != null && position ==
                    headerViews.size()) {
                position = TYPE_EMPTY;
            } else {
                position = TYPE_NORMAL;
            }
        }
        return position;
    }

    public void removeHeaderView(View view) {
        // Neither method notifies the adapter, so the caller must refresh it after changing
        // headers.
        headerViews.remove(view);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void removeEmptyView() {
        emptyView = null;
    }

    public void notifyNormalItemChanged(int position) {
        // Converts a normal-row index to an adapter position by adding the header count.
        notifyItemChanged(headerViews.size() + position);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public void setEmptyView(View emptyView, Activity activity) {
        this.emptyView = emptyView;
        // The empty view must already carry MarginLayoutParams. Its height is set to the screen
        // height minus the status bar, 48dp, each header's height and vertical margins, 8 pixels,
        // and its own vertical margins.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.emptyView
                .getLayoutParams();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusHeight = rect.top;//状态栏的高度
        int screenHeight = DimenUtils.getScreenHeight(activity);
        int emptyViewHeight = screenHeight - statusHeight - DimenUtils.dp2px(48);
        for (View header : headerViews) {
            ViewGroup.MarginLayoutParams headerLp =
                    (ViewGroup.MarginLayoutParams) header.getLayoutParams();
            // Headers that have not been laid out report height 0, so they subtract nothing.
            // Example: screen 1920, status bar 72, 48dp = 144, one 300px header, no margins gives
            // 1920-72-144-300-8 = 1396.
            emptyViewHeight -= header.getHeight();
            emptyViewHeight -= headerLp.bottomMargin;
            emptyViewHeight -= headerLp.topMargin;
        }
        emptyViewHeight -= 8;
        emptyViewHeight -= lp.topMargin;
        emptyViewHeight -= lp.bottomMargin;
        lp.height = emptyViewHeight;
    }
}
