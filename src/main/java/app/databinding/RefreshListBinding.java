/*
 * Binds a list screen whose root is a FrameLayout to thirteen required children: app bar and title
 * bar, refresh footer and header, two images, a content ConstraintLayout, a NestedScrollView, a
 * RecyclerView, a SmartRefreshLayout, an empty-state TextView and two ViewStubs. inflate builds
 * the layout detached, optionally adds it to the parent, and passes the new root to bind. bind
 * resolves the children in field order and throws a NullPointerException naming the first missing
 * id, so a binding is built only when all thirteen exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BaseTitleView titleBar;

    /**
     * bind casts to these exact header and footer classes, so changing the header or footer class
     * in the layout needs these field types and casts changed to match.
     */
    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final CommonRefreshHeader header;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * A ViewStub removes itself from the hierarchy when inflated, so these fields keep the stub
     * objects; the view each one produces comes from the stub's inflate call, not from these
     * fields.
     */
    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final ViewStub errorStub;

    public RefreshListBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull BaseTitleView titleBar, @NonNull ClassicsFooter footer,
            @NonNull CommonRefreshHeader header, @NonNull ImageView topImage,
            @NonNull ImageView bottomImage, @NonNull ConstraintLayout contentLayout,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyText,
            @NonNull ViewStub emptyStub, @NonNull ViewStub errorStub) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.titleBar = titleBar;
        this.footer = footer;
        this.header = header;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.emptyStub = emptyStub;
        this.errorStub = errorStub;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false the inflater returns the new root instead of the parent, which bind
        // needs; a given parent still lets the root's XML layout params be built.
        View view = inflater.inflate(R.layout.activity_refresh_list, parent, false);
        // attachToParent true with a null parent calls addView on null and throws
        // NullPointerException, so pass a parent whenever attaching.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View view) {
        // id is only written just before a throw and feeds getResourceName, which yields the full
        // resource name, in the form package:id/entry, for the message.
        int id = 0;
        // findChildViewById walks the root's children and their subtrees, not the root itself, so
        // an id set on the FrameLayout root would not be found here.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar == null) {
            id = R.id.app_bar;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The lookups are independent of one another; their order only decides which missing id is
        // reported, for example with both app_bar and error_stub absent the message names app_bar.
        BaseTitleView titleBar = (BaseTitleView) ViewBindings.findChildViewById(view, R.id.title_bar);
        if (titleBar == null) {
            id = R.id.title_bar;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ClassicsFooter footer = (ClassicsFooter) ViewBindings.findChildViewById(view, R.id.footer);
        if (footer == null) {
            id = R.id.footer;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        CommonRefreshHeader header = (CommonRefreshHeader) ViewBindings.findChildViewById(view, R.id.header);
        if (header == null) {
            id = R.id.header;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ImageView topImage = (ImageView) ViewBindings.findChildViewById(view, R.id.top_image);
        if (topImage == null) {
            id = R.id.top_image;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bottom_image);
        if (bottomImage == null) {
            id = R.id.bottom_image;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
        if (contentLayout == null) {
            id = R.id.content_layout;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
        if (scrollView == null) {
            id = R.id.scroll_view;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView == null) {
            id = R.id.recycler_view;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
        if (refreshLayout == null) {
            id = R.id.refresh_layout;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.empty_text);
        if (emptyText == null) {
            id = R.id.empty_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // bind must run before either stub is inflated, because an inflated stub has left the
        // hierarchy and this lookup would then miss it or find a view that is not a ViewStub.
        ViewStub emptyStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.empty_stub);
        if (emptyStub == null) {
            id = R.id.empty_stub;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        ViewStub errorStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.error_stub);
        if (errorStub == null) {
            id = R.id.error_stub;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root must itself be a FrameLayout; the cast comes last, so missing children are
        // reported before a wrong root type.
        return new RefreshListBinding((FrameLayout) view, appBar, titleBar, footer, header, topImage, bottomImage, contentLayout, scrollView, recyclerView, refreshLayout, emptyText, emptyStub, errorStub);
    }
}
