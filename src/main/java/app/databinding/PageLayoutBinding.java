/*
 * Binds a page whose layout is inflated straight into a caller-supplied parent, which then serves
 * as the binding's root. bind resolves three included sections by finding each include's view by
 * id and handing it to the nested class's bind, plus a plain ImageView and a ViewStub. A missing
 * view stops binding with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.databinding.LayoutVideoWrappControlHorizontalBinding;

public final class PageLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * This and the other include fields hold nested bindings rather than views; the section's
     * contents are reached through the nested binding's own fields.
     */
    @NonNull
    public final LayoutVideoWrappControlHorizontalBinding titleInclude;

    @NonNull
    public final ImageGridBinding bodyInclude;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final BatteryBinding footerInclude;

    /**
     * A ViewStub removes itself from its parent when inflated, so bind has to run before that;
     * this field keeps the stub object itself.
     */
    @NonNull
    public final ViewStub stubView;

    public PageLayoutBinding(@NonNull View rootView, @NonNull LayoutVideoWrappControlHorizontalBinding titleInclude,
            @NonNull ImageGridBinding bodyInclude, @NonNull ImageView imageView,
            @NonNull BatteryBinding footerInclude, @NonNull ViewStub stubView) {
        this.rootView = rootView;
        this.titleInclude = titleInclude;
        this.bodyInclude = bodyInclude;
        this.imageView = imageView;
        this.footerInclude = footerInclude;
        this.stubView = stubView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // @NonNull is not checked at runtime, so this explicit test fails with a
        // NullPointerException carrying the message parent before anything is inflated.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the layout to root and returns
        // root, so bind searches root and stores it as rootView.
        inflater.inflate(R.layout.page_layout, root);
        return bind(root);
    }

    @NonNull
    public static PageLayoutBinding bind(@NonNull View view) {
        int id = 0;
        // Each include is found by its id and the found view is passed to the nested class's bind;
        // the check here only ensures the include's view exists.
        View titleIncludeView = ViewBindings.findChildViewById(view, R.id.title_include);
        if (titleIncludeView == null) {
            id = R.id.title_include;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        LayoutVideoWrappControlHorizontalBinding titleInclude = LayoutVideoWrappControlHorizontalBinding.bind(titleIncludeView);

        View bodyIncludeView = ViewBindings.findChildViewById(view, R.id.body_include);
        if (bodyIncludeView == null) {
            id = R.id.body_include;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ImageGridBinding bodyInclude = ImageGridBinding.bind(bodyIncludeView);

        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view);
        if (imageView == null) {
            id = R.id.image_view;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        View footerIncludeView = ViewBindings.findChildViewById(view, R.id.footer_include);
        if (footerIncludeView == null) {
            id = R.id.footer_include;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        BatteryBinding footerInclude = BatteryBinding.bind(footerIncludeView);

        ViewStub stubView = (ViewStub) ViewBindings.findChildViewById(view, R.id.stub_view);
        if (stubView == null) {
            id = R.id.stub_view;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new PageLayoutBinding(view, titleInclude, bodyInclude, imageView, footerInclude, stubView);
    }
}
