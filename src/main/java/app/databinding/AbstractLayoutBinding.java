/*
 * Gives typed access to four views of R.layout.abstract_layout through the data binding library:
 * an image, a list, a text and the ConstraintLayout that holds them. Every factory either inflates
 * or binds that layout through ViewDataBinding and casts the result to this type, so the binding
 * the library creates for that layout id must extend this class. The overloads without a component
 * use DataBindingUtil's default component and then delegate to the overloads that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

public abstract class AbstractLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout tuCunItems;

    /**
     * Subclasses pass in views already located in the inflated layout. The fields are final, so
     * they stay fixed for the life of the binding, and _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public AbstractLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout tuCunItems
        , ImageView icon
        , RecyclerView recyclerView
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tuCunItems = tuCunItems;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public static AbstractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any parent.
        return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the library's binding for R.layout.abstract_layout is a
        // subclass of this class; otherwise it throws ClassCastException.
        return (AbstractLayoutBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.abstract_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AbstractLayoutBinding inflateDeprecated(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AbstractLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.abstract_layout, null, false, component);
    }

    public static AbstractLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one, so view must be
        // the root of an abstract_layout tree.
        return (AbstractLayoutBinding)ViewDataBinding.bind(component, view, R.layout.abstract_layout);
    }
}
