/*
 * Binds a ConstraintLayout card whose children are a Barrier, an ImageView, a ProgressBar and two
 * TextViews. The inflate overloads inflate the card and delegate to bind. bind looks up all five
 * children by ID in a fixed order and throws a NullPointerException for the first one absent, so
 * no partly filled binding is returned. The Barrier is required like the visible children, so a
 * layout without it also fails binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A constraint helper rather than a drawn view. It is still required, and its absence makes
     * bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ProgressCardBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
            @NonNull ImageView image, @NonNull ProgressBar progress,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.barrier = barrier;
        this.image = image;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the card is inflated detached, with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. Attaching happens through addView only when requested, so a
        // true flag with a null parent fails there.
        View root = inflater.inflate(2131492986, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            // Each lookup sets id first. If barrier, image and progress exist but titleText does
            // not, id holds the titleText value at the break and the message names that view.
            id = 2131296387;
            Barrier barrier = ViewFinder.findChildViewById(rootView, 2131296387);
            if (barrier == null) {
                break missingId;
            }

            id = 2131297033;
            ImageView image = ViewFinder.findChildViewById(rootView, 2131297033);
            if (image == null) {
                break missingId;
            }

            id = 2131297335;
            ProgressBar progress = ViewFinder.findChildViewById(rootView, 2131297335);
            if (progress == null) {
                break missingId;
            }

            id = 2131298112;
            TextView titleText = ViewFinder.findChildViewById(rootView, 2131298112);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298113;
            TextView subtitleText = ViewFinder.findChildViewById(rootView, 2131298113);
            if (subtitleText == null) {
                break missingId;
            }

            return new ProgressCardBinding((ConstraintLayout) rootView, barrier, image, progress,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
