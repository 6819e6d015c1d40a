/*
 * Declares the data binding holder for pay_fragment_payment_method, which exposes a RecyclerView
 * and a cancel TextView. Each bind and inflate overload ends in ViewDataBinding, which creates the
 * concrete subclass for this layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, and the forms that take a
 * component are marked deprecated.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

public abstract class PayFragmentPaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPayments;

    @NonNull
    public final TextView tvCancel;

    /**
     * _localFieldCount is passed on to ViewDataBinding; the concrete subclass passes 0 because it
     * watches no observable fields.
     */
    protected PayFragmentPaymentMethodBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvPayments, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPayments = rvPayments;
        this.tvCancel = tvCancel;
    }

    public static PayFragmentPaymentMethodBinding bind(@NonNull View view) {
        // Uses the process-wide default component, so the result matches bind(view, component)
        // called with that default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PayFragmentPaymentMethodBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must already be inflated from this layout; the object ViewDataBinding returns
        // is cast to this type.
        return (PayFragmentPaymentMethodBinding) ViewDataBinding.bind(component, view, R.layout.pay_fragment_payment_method);
    }

    @NonNull
    public static PayFragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PayFragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library applies attachToRoot itself, unlike the view binding classes, which call
        // addView by hand.
        return (PayFragmentPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_fragment_payment_method, root, attachToRoot, component);
    }

    @NonNull
    public static PayFragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PayFragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the three-argument form with no parent and no attachment.
        return (PayFragmentPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_fragment_payment_method, null, false, component);
    }
}
