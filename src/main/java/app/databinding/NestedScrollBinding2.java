/*
 * Declares the five views of the nested_scroll layout for the data binding library, which supplies
 * the concrete subclass that fills these fields. Every inflate and bind method routes to
 * ViewDataBinding with the nested_scroll layout id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;
import cn.org.dalrifen.solterex.R;

public abstract class NestedScrollBinding2 extends ViewDataBinding {
    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Passes the binding component, the root and the count of observed local fields to
     * ViewDataBinding before storing the five views, which a subclass provides.
     */
    public NestedScrollBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount,
        final ImageView icon, final NestedScrollView contentScroll, final RoundTextView actionButton,
        final TextView titleText, final TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.contentScroll = contentScroll;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Deprecated
    public static NestedScrollBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
        final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; its generic
        // return is inferred as this type, so no cast appears.
        return ViewDataBinding.inflateInternal(inflater, R.layout.nested_scroll, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NestedScrollBinding2 inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nested_scroll, null, false, component);
    }

    @Deprecated
    public static NestedScrollBinding2 bind(@NonNull final View view, @Nullable final Object component) {
        // The layout id tells the library which binding to create for the view; the result is cast
        // to this type.
        return (NestedScrollBinding2)bind(component, view, R.layout.nested_scroll);
    }

    @NonNull
    public static NestedScrollBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // Uses the default component, so a component set through DataBindingUtil applies here
        // without the caller passing it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedScrollBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
        final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NestedScrollBinding2 bind(@NonNull final View view) {
        // Same as bind(view, component) with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
