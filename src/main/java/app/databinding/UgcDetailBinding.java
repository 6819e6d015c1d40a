/*
 * Declares the data-binding type for a layout with a refresh footer, a refresh header, a refresh
 * layout and a ViewPager2, exposed as final fields. Its static inflate and bind methods take an
 * optional binding component; the overloads without one use DataBindingUtil's default component.
 * All of them refer to the same layout id, and the data-binding library builds the concrete
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.solterex.svga.view.UgcDetailRefreshFooter;
import cn.org.dalrifen.solterex.svga.view.UgcDetailRefreshHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UgcDetailBinding extends ViewDataBinding {
    @NonNull
    public final UgcDetailRefreshFooter footer;

    @NonNull
    public final UgcDetailRefreshHeader header;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Receives the child views already resolved by the subclass and passes the root and local
     * field count to ViewDataBinding.
     */
    public UgcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, UgcDetailRefreshFooter footer, UgcDetailRefreshHeader header,
            SmartRefreshLayout refreshLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static UgcDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the component overload with a null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UgcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UgcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding data binding creates for it,
        // attaching to root only when attachToRoot is true.
        return ViewDataBinding.<UgcDetailBinding>inflateInternal(inflater, 2131493556, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UgcDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above, with no parent and no attachment.
        return ViewDataBinding.<UgcDetailBinding>inflateInternal(inflater, 2131493556, null, false, component);
    }

    public static UgcDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UgcDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind finds the binding for the view and this layout id, and the result
        // is cast to this type.
        return (UgcDetailBinding)bind(component, view, 2131493556);
    }
}
