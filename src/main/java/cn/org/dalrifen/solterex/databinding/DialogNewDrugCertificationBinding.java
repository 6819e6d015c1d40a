/*
 * Declares the data-binding type for the dialog_new_drug_certification layout: four views exposed
 * as public fields and set by a subclass through the protected constructor. The static bind and
 * inflate methods either forward to overloads that take a binding component, or call
 * ViewDataBinding's bind and inflateInternal with this layout's id. DataBindingUtil's default
 * component is used when none is given, and the result is cast to this type.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public abstract class DialogNewDrugCertificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundTextView tvCertification;

    @NonNull
    public final TextView tvDes;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already resolved from the inflated tree.
     */
    protected DialogNewDrugCertificationBinding(Object _bindingComponent,  View _root, int _localFieldCount, ImageView ivBg, ImageView ivClose, RoundTextView tvCertification, TextView tvDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.tvCertification = tvCertification;
        this.tvDes = tvDes;
    }

    public static DialogNewDrugCertificationBinding bind(@NonNull View view) {
        // Uses the process-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNewDrugCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as Object.
     */
    @Deprecated
    public static DialogNewDrugCertificationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library mapping this layout id to a subclass of this type.
        return (DialogNewDrugCertificationBinding)bind(bindingComponent, view, R.layout.dialog_new_drug_certification);
    }

    /**
     * Takes the binding component as Object.
     */
    @Deprecated
    @NonNull
    public static DialogNewDrugCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogNewDrugCertificationBinding)inflateInternal(inflater, R.layout.dialog_new_drug_certification, root, attachToRoot, bindingComponent);
    }

    /**
     * Takes the binding component as Object.
     */
    @Deprecated
    @NonNull
    public static DialogNewDrugCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Works like the four-argument overload with no parent, so the root gets no layout params
        // from a parent and is not attached.
        return (DialogNewDrugCertificationBinding)inflateInternal(inflater, R.layout.dialog_new_drug_certification, null, false, bindingComponent);
    }

    @NonNull
    public static DialogNewDrugCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
