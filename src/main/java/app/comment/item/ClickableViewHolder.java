/*
 * Wraps a list row, wires its click and long-click either to bus events or to an adapter callback,
 * and offers helpers that set one property on a child found by id. The constructor chooses the
 * route. A non-empty tag makes a click post a BaseListClickEvent with the row's current adapter
 * position, its view and the tag. Otherwise the OnItemClickListener, if any, receives the
 * position. A non-empty subtag also makes a long-click post an event. Every helper goes through
 * findView, so each call repeats the id lookup.
 */
package app.comment.item;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseAdapter;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import org.greenrobot.eventbus.EventBus;

public class ClickableViewHolder extends RecyclerView.ViewHolder {

    /**
     * Hides the inherited ViewHolder.itemView. The constructor assigns the same view to both, so
     * the two stay equal.
     */
    public View itemView;

    public ClickableViewHolder(View itemView, final String tag, final String subtag, final BaseAdapter.OnItemClickListener onClickListener) {
        super(itemView);
        this.itemView = itemView;
        // With a non-empty tag, onClickListener is ignored even when it is not null.
        if (tag != null && !tag.equals("")) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    BaseListClickEvent clickEvent = new BaseListClickEvent();
                    // The position is read at click time, not at construction, so it follows the
                    // row after moves. It can be RecyclerView.NO_POSITION (-1) while a layout pass
                    // is pending.
                    clickEvent.position = getAdapterPosition();
                    clickEvent.view = v;
                    clickEvent.tag = tag;
                    EventBus.getDefault().post(clickEvent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // With an empty tag and a null listener, clicks are only tracked and do
                    // nothing else.
                    if (onClickListener != null) {
                        onClickListener.onItemClick(getAdapterPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (subtag != null && !subtag.equals("")) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BaseListClickEvent clickEvent = new BaseListClickEvent();
                    clickEvent.position = getAdapterPosition();
                    clickEvent.view = v;
                    clickEvent.tag = subtag;
                    EventBus.getDefault().post(clickEvent);
                    // Returning true consumes the long press, so no ordinary click event follows
                    // it.
                    return true;
                }
            });
        }
    }

    /**
     * The cast is unchecked, so the caller's target type decides it. A wrong type fails with
     * ClassCastException at the caller's assignment. An id not in the row returns null, and every
     * helper below then throws NullPointerException.
     */
    public <T extends View> T findView(int id) {
        return (T) itemView.findViewById(id);
    }

    public Object getTag2(int viewId) {
        return findView(viewId).getTag();
    }

    public void setBackgroundDrawable(int viewId, Drawable drawable) {
        findView(viewId).setBackground(drawable);

    }

    public void setBackgroundColor2(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
    }

    public void setBackgroundResource2(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
    }

    public void setTextColorId(int viewId, int colorResId) {
        ((TextView) findView(viewId)).setTextColor(colorResId);
    }

    public void setTextColorList(int viewId, ColorStateList colors) {
        ((TextView) findView(viewId)).setTextColor(colors);
    }

    public void setPaddingBottom(int viewId, int bottom) {
        View view = findView(viewId);
        // The other three paddings are read back from the view, so only the bottom changes.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    public void setChecked3(int viewId, boolean checked) {
        ((CheckBox) findView(viewId)).setChecked(checked);
    }

    public void disableClickable(int viewId, boolean enable) {
        // Always turns clicking off, whatever the flag says.
        findView(viewId).setClickable(false);
    }

    public void setImageBitmap2(int viewId, Bitmap bm) {
        ((ImageView) findView(viewId)).setImageBitmap(bm);
    }

    public void setImageResource2(int viewId, int drawableRes) {
        ((ImageView) findView(viewId)).setImageResource(drawableRes);
    }

    public void setRootSelected(boolean selected) {
        itemView.setSelected(selected);
    }


    public void setMovementMethod2(int viewId, MovementMethod method) {
        ((TextView) findView(viewId)).setMovementMethod(method);
    }

    public void setOnClickListener2(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
    }

    public void setProgress2(int viewId, int progress) {
        ((ProgressBar) findView(viewId)).setProgress(progress);
    }

    public void setTag2(int viewId, Object tag) {
        findView(viewId).setTag(tag);
    }

    public void setText3(int viewId, CharSequence s) {
        ((TextView) findView(viewId)).setText(s);
    }

    public void setDSMovementMethod(int viewId, MovementMethod method) {
        ((DSTextView) findView(viewId)).setMovementMethod(method);
    }

    public void setMaxEmsEllipsize(int viewId, int ems) {
        TextView invokeView = findView(viewId);
        invokeView.setMaxEms(ems);
        // Text that goes past the ems width limit is cut at the end with an ellipsis.
        invokeView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * unit is a TypedValue COMPLEX_UNIT_ constant. The int size widens to float for the platform
     * call.
     */
    public void setTextSize2(int viewId, int unit, int size) {
        ((TextView) findView(viewId)).setTextSize(unit, size);
    }

    public void setActivated2(int viewId, boolean activated) {
        findView(viewId).setActivated(activated);
    }

    public void setClickable2(int viewId, boolean clickable) {
        findView(viewId).setClickable(clickable);
    }

    public void setEnabled2(int viewId, boolean enabled) {
        findView(viewId).setEnabled(enabled);
    }

    public void setChildSelected(int viewId, boolean selected) {
        findView(viewId).setSelected(selected);
    }

    public void setVisibilityCode(int viewId, int visibility) {
        // visibility takes View.VISIBLE, View.INVISIBLE or View.GONE. The same applies to
        // setVisibilityState below.
        findView(viewId).setVisibility(visibility);
    }

    public void setVisibilityState(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
    }

}
