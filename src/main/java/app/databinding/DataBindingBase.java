/*
 * Abstract data-binding class that holds four views of one layout: three text views and a divider.
 * Every static inflate and bind overload ends in a ViewDataBinding call with the same fixed layout
 * resource id, so all of them yield bindings of that layout. The overloads that take no component
 * fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for data-bindings.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View divider;

    //region Construction
    public DataBindingBase(
            @Nullable Object component,
            @NonNull View rootView,
            int index,
            TextView titleText,
            TextView subtitleText,
            TextView bodyText,
            View divider
    ) {
        // The int goes to ViewDataBinding unchanged as its count of local fields. The four views
        // are stored as given, with no null checks here.
        super(component, rootView, index);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }
    //endregion

    //region Layout

    @NonNull
    public static DataBindingBase inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Routes through the two-argument component overload below, so the layout is inflated with
        // no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataBindingBase inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup attachTo,
            boolean attachToRoot
    ) {
        return inflate(inflater, attachTo, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataBindingBase inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup attachTo,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // inflateInternal inflates the layout and returns the binding created for it. The explicit
        // type argument fixes the return type as DataBindingBase.
        return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, 2131493555, attachTo, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DataBindingBase inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, 2131493555, null, false, component);
    }

    public static DataBindingBase bind(
            @NonNull View view
    ) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DataBindingBase bind(
            @NonNull View view,
            @Nullable Object component
    ) {
        // ViewDataBinding.bind returns the general binding type, so the cast narrows it. The view
        // is expected to come from the same layout id that inflate uses.
        return (DataBindingBase) ViewDataBinding.bind(component, view, 2131493555);
    }
    //endregion
}
