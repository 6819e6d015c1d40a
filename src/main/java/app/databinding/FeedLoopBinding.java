/*
 * Binds the feed_loop layout: a ConstraintLayout root holding a feed list view and a title text.
 * bind casts the root, then looks up the two children by id and throws a NullPointerException
 * naming the first one missing. inflate creates the view detached, attaches it on request and
 * delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.home.view.FeedLoopItemRecyclerView;
import cn.org.dalrifen.solterex.R;

public final class FeedLoopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final FeedLoopItemRecyclerView feedList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * When built through bind, rootLayout and containerLayout receive the same object, so changes
     * made through either field affect one view.
     */
    public FeedLoopBinding(@NonNull final ConstraintLayout rootLayout,
        @NonNull final ConstraintLayout containerLayout, @NonNull final FeedLoopItemRecyclerView feedList,
        @NonNull final TextView titleText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.feedList = feedList;
        this.titleText = titleText;
    }

    @NonNull
    public static FeedLoopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        final View root = inflater.inflate(R.layout.feed_loop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedLoopBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedLoopBinding bind(@NonNull final View rootView) {
        // The root view also serves as the container layout.
        final ConstraintLayout containerLayout = (ConstraintLayout)rootView;
        // The cast above runs before any lookup, so a root of another type fails with
        // ClassCastException even if both children exist; id then records the current lookup for
        // the error message.
        int id;
        missingId: {
            id = R.id.feed_list;
            final FeedLoopItemRecyclerView feedList = (FeedLoopItemRecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (feedList == null) {
                break missingId;
            }

            id = R.id.title_text;
            final TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FeedLoopBinding((ConstraintLayout)rootView, containerLayout, feedList, titleText);
        }
        // For example, if the list view is missing, id is still R.id.feed_list and the message
        // ends in id/feed_list.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
