/*
 * Binds a ConstraintLayout-rooted layout that contains a FrameLayout and an included layout, and
 * exposes the latter as a nested EditInputBinding rather than as a view. bind first confirms both
 * ids are present, then binds the included root through EditInputBinding.bind. An exception naming
 * the first absent id is thrown before any nested binding is attempted.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Holds a binding object for the included layout, not a view; its own fields give access to
     * the views inside it.
     */
    @NonNull
    public final EditInputBinding innerBinding;

    public FrameContainerBinding4(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
                                  @NonNull EditInputBinding innerBinding) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.innerBinding = innerBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameContainerBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, and attaching happens only through the addView below
        // when requested.
        View root = inflater.inflate(2131492903, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding4 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        missingId: {
            id = 2131296694;
            // A break skips the nested bind and the return, falling through to the throw for
            // whichever id was missing.
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296694);
            if (frameLayout == null) {
                break missingId;
            }
            id = 2131297547;
            // Despite its name this local is the included layout's root view, kept as a plain View
            // so no cast is needed.
            View innerBinding = ViewBindings.findChildViewById(rootView, 2131297547);
            if (innerBinding == null) {
                break missingId;
            }
            // The included layout's own lookups run only after both checks here passed, and
            // anything EditInputBinding.bind throws propagates without being caught.
            EditInputBinding binding = EditInputBinding.bind(innerBinding);

            return new FrameContainerBinding4((ConstraintLayout) rootView,
                    frameLayout,
                    binding);
        }
        // The id from the failed step is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
