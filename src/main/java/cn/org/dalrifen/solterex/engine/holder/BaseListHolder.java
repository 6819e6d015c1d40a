/*
 * General RecyclerView holder that wires row clicks when it is built and then lets the adapter set
 * child views by resource id. A click on the row goes one of two ways. With no click tag, it calls
 * the listener with the adapter position. With a click tag, it posts a BaseListClickEvent on the
 * default EventBus. A long-click tag adds a long-press event in the same way. Every setter looks
 * the child up through findViewById on the row view and assumes the view exists and has the
 * expected type.
 */
package cn.org.dalrifen.solterex.engine.holder;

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

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * Base list view holder.
 */
public class BaseListHolder extends RecyclerView.ViewHolder {

    /**
     * The row view passed to the constructor; every id lookup in this holder searches inside it.
     */
    private View rootView;

    /**
     * The tags decide how click and long press are reported: an empty or null clickTag calls
     * listener directly, while a non-empty one posts events. Both tags stay fixed for the life of
     * the holder.
     */
    public BaseListHolder(View itemView, final String clickTag, final String longClickTag, final BaseListAdapter.BaseListItemClickListener listener) {
        super(itemView);

        rootView = itemView;

        // null and "" are handled the same way, so either one selects the direct listener path.
        if (clickTag == null || clickTag.equals("")) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read when the click happens, not when the holder
                        // is built, so it follows the holder as it is reused. RecyclerView returns
                        // NO_POSITION (-1) if the holder has no current position.
                        listener.onItemClickListener(getAdapterPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // In this branch the listener argument is not used at all; subscribers tell events
            // apart by event.tag, which equals clickTag.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    BaseListClickEvent event = new BaseListClickEvent();
                    event.position = getAdapterPosition();
                    event.view = v;
                    event.tag = clickTag;
                    // The event carries the position, the clicked view and the tag, and any
                    // EventBus subscriber for BaseListClickEvent receives it.
                    EventBus.getDefault().post(event);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // No long-click listener is set when longClickTag is null or empty.
        if (longClickTag != null && !longClickTag.equals("")) {
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BaseListClickEvent event = new BaseListClickEvent();
                    event.position = getAdapterPosition();
                    event.view = v;
                    event.tag = longClickTag;
                    EventBus.getDefault().post(event);
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    /**
     * The return type is inferred from the caller's assignment. If the view has a different type,
     * the ClassCastException is thrown at the caller. A missing id returns null, and the setters
     * below then throw NullPointerException.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void setVisibility(int viewId, int visibility){
        View view = findViewById(viewId);
        view.setVisibility(visibility);
    }

    /**
     * Does the same as setVisibility.
     */
    public void setViewVisibility(int viewId, int visibility){
        View view = findViewById(viewId);
        view.setVisibility(visibility);
    }

    public void setText(int viewId,CharSequence value){
        TextView view = findViewById(viewId);
        view.setText(value);
    }

    public void setTextColor(int viewId,int color){
        TextView view = findViewById(viewId);
        view.setTextColor(color);
    }
    public void setTextColor(int viewId,ColorStateList colorStateList){
        TextView view = findViewById(viewId);
        view.setTextColor(colorStateList);
    }

    public void setTextSize(int viewId,int unit, int size){
        TextView view = findViewById(viewId);
        view.setTextSize(unit,size);
    }

    /**
     * Limits the view's width to ems characters and ends overflowing text with an ellipsis.
     */
    public void setTextNum(int viewId, int ems) {
        TextView view = findViewById(viewId);
        view.setMaxEms(ems);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTextMovementMethod(int viewId, MovementMethod method) {
        // Needs the view to be a DSTextView, unlike setMovementMethod below, which accepts any
        // TextView.
        DSTextView view = findViewById(viewId);
        view.setMovementMethod(method);
    }

    public void setMovementMethod(int viewId, MovementMethod method) {
        TextView view = findViewById(viewId);
        view.setMovementMethod(method);
    }

    public void setProgress(int viewId,int progress){
        ProgressBar view = findViewById(viewId);
        view.setProgress(progress);
    }

    public void setImageBitmap(int viewId,Bitmap bm){
        ImageView view = findViewById(viewId);
        view.setImageBitmap(bm);
    }

    public void setViewActivated(int viewId, boolean actived) {
        View view = findViewById(viewId);
        view.setActivated(actived);
    }

    public void setViewSelected(int viewId, boolean selected) {
        View view = findViewById(viewId);
        view.setSelected(selected);
    }

    public void setViewClickable(int viewId, boolean clickable) {
        View view = findViewById(viewId);
        view.setClickable(clickable);
    }

    /**
     * Does the same as setViewClickable.
     */
    public void setClickable(int viewId, boolean clickable) {
        View view = findViewById(viewId);
        view.setClickable(clickable);
    }

    public void setViewEnable(int viewId, boolean enabled) {
        View view = findViewById(viewId);
        view.setEnabled(enabled);
    }

    public void setItemViewSelected(boolean selected) {
        // Acts on the row view itself, not on a child looked up by id.
        rootView.setSelected(selected);
    }

    public void setChecked(int viewId, boolean isChecked){
        CheckBox checkBox = findViewById(viewId);
        checkBox.setChecked(isChecked);
    }

    public void setImageResource(int viewId,int res){
        ImageView view = findViewById(viewId);
        view.setImageResource(res);
    }

    public void setBackgroundResource(int viewId,int res){
        View view = findViewById(viewId);
        view.setBackgroundResource(res);
    }

    public void setBackgroundColor(int viewId, int color) {
        View view = findViewById(viewId);
        view.setBackgroundColor(color);
    }

    public void setBackground(int viewId,Drawable drawable){
        View view = findViewById(viewId);
        view.setBackground(drawable);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener){
        View view = findViewById(viewId);
        view.setOnClickListener(listener);
    }

    public void setTag(int viewId,Object tag){
        View view = findViewById(viewId);
        view.setTag(tag);
    }

    public Object getTag(int viewId){
        View view = findViewById(viewId);
        return view.getTag();
    }

    public void setBottomPadding(int viewId, int bottomPadding) {
        View view = findViewById(viewId);
        // Only the bottom padding changes; the left, top and right values are read back and kept.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
    }

}
