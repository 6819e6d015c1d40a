/*
 * Binds the progress_list layout: a LinearLayout root containing a ConstraintLayout, an image, two
 * LinearLayouts, a ProgressBar, a RecyclerView, one BaseTitleTextView and five DSTextViews. The
 * two-argument inflate inflates detached and optionally adds the root to a parent, then bind looks
 * up all twelve children by ID in declaration order. If every lookup succeeds, a new instance with
 * final fields is returned. The first failure ends binding with a NullPointerException naming that
 * ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ProgressListBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.title. The DSTextView fields below come from main_title, subtitle,
     * more_info, no_info_textview and status_textview, so field names do not mirror IDs.
     */
    @NonNull
    public final BaseTitleTextView headerText;

    @NonNull
    public final DSTextView titleText;

    @NonNull
    public final DSTextView subtitleText;

    @NonNull
    public final DSTextView footerText;

    @NonNull
    public final DSTextView emptyText;

    @NonNull
    public final DSTextView statusText;

    public ProgressListBinding2(@NonNull LinearLayout root,
        @NonNull ConstraintLayout container,
        @NonNull ImageView image,
        @NonNull LinearLayout leftContainer,
        @NonNull LinearLayout rightContainer,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView recyclerView,
        @NonNull BaseTitleTextView headerText,
        @NonNull DSTextView titleText,
        @NonNull DSTextView subtitleText,
        @NonNull DSTextView footerText,
        @NonNull DSTextView emptyText,
        @NonNull DSTextView statusText) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.emptyText = emptyText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and without parent layout parameters; the caller must attach getRoot()
     * itself if needed.
     */
    @NonNull
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the returned view is the new LinearLayout rather than parent,
        // which is what bind needs. When attachToParent is true, addView is called on parent, so
        // parent must be non-null.
        View root = inflater.inflate(R.layout.progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressListBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a missing view breaks out of the block with id left at
        // that view's ID. Example: if container and header_image are found but left_layout is
        // missing, the exception names left_layout and no later lookup runs.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.header_image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.header_image);
            if (image == null) {
                break missingId;
            }

            id = R.id.left_layout;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, R.id.left_layout);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, R.id.right_layout);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            // progress_recycler is found like any other view. bind does not configure the
            // RecyclerView, so adapter and layout manager setup is up to the caller.
            id = R.id.progress_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.progress_recycler);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            BaseTitleTextView headerText = ViewBindings.findChildViewById(rootView, R.id.title);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.main_title;
            DSTextView titleText = ViewBindings.findChildViewById(rootView, R.id.main_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle;
            DSTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.more_info;
            DSTextView footerText = ViewBindings.findChildViewById(rootView, R.id.more_info);
            if (footerText == null) {
                break missingId;
            }

            // emptyText comes from no_info_textview and statusText from status_textview; both are
            // required, so the layout must contain them.
            id = R.id.no_info_textview;
            DSTextView emptyText = ViewBindings.findChildViewById(rootView, R.id.no_info_textview);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.status_textview;
            DSTextView statusText = ViewBindings.findChildViewById(rootView, R.id.status_textview);
            if (statusText == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root; a different root type throws
            // ClassCastException here after all twelve lookups have succeeded.
            return new ProgressListBinding2((LinearLayout) rootView, container, image, leftContainer, rightContainer,
                progressBar, recyclerView, headerText, titleText, subtitleText, footerText,
                emptyText, statusText);
        }
        // Only reached by a break, so id names a lookup that returned null; getResourceName
        // converts it to the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
