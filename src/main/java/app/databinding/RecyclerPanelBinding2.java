/*
 * Binds a layout rooted in a RoundLineaLayout and exposes a RecyclerView, three text views and two
 * divider views as final fields. Either inflate overload builds the hierarchy and passes the root
 * to bind. bind looks each child up once, in a fixed order, and throws on the first id with no
 * matching view. The root cast happens only at the end, after all six lookups succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;

public final class RecyclerPanelBinding2 implements ViewBinding {
    /**
     * The view passed to bind, cast to RoundLineaLayout; getRoot returns this field.
     */
    @NonNull
    public final RoundLineaLayout root;

    /**
     * Only the view is bound here; an adapter and layout manager are not set by this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Stores the given references without checks; bind confirms each is present before calling
     * this.
     */
    public RecyclerPanelBinding2(@NonNull RoundLineaLayout root, @NonNull RecyclerView recyclerView,
                                 @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
                                 @NonNull View topDivider, @NonNull View bottomDivider) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public RoundLineaLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, and attachToRoot stays false so the addView below
        // attaches exactly once.
        View root = inflater.inflate(2131493341, parent, false);
        // true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Each null check breaks to the throw after this block, so with several views absent only
        // the earliest in this order is named.
        missingId: {
            id = 2131297473;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297473);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131297817;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297817);
            if (titleText == null) {
                break missingId;
            }
            id = 2131297820;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297820);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131297927;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131297927);
            if (countText == null) {
                break missingId;
            }
            id = 2131298382;
            // Both dividers are kept as plain Views with no cast, so any view type carrying these
            // ids passes the lookup.
            View topDivider = ViewBindings.findChildViewById(rootView, 2131298382);
            if (topDivider == null) {
                break missingId;
            }
            id = 2131298383;
            View bottomDivider = ViewBindings.findChildViewById(rootView, 2131298383);
            if (bottomDivider == null) {
                break missingId;
            }

            // A root that is not a RoundLineaLayout throws ClassCastException here, after every
            // child lookup has already succeeded.
            return new RecyclerPanelBinding2((RoundLineaLayout) rootView,
                    recyclerView,
                    titleText,
                    subtitleText,
                    countText,
                    topDivider,
                    bottomDivider);
        }
        // The id left from the failed lookup is resolved to its resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
