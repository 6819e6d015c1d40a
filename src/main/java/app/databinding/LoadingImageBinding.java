/*
 * Binds a layout that is inflated straight into a parent supplied by the caller. That parent
 * becomes the binding's root. inflateIntoParent attaches the layout with the two-argument inflate
 * and then hands the parent to bind. bind finds a FrameLayout, an ImageView and a ProgressBar by
 * ID, in that order, and throws naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class LoadingImageBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, because bind stores its argument without a cast.
     */
    @NonNull
    public final View root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    public LoadingImageBinding(@NonNull View root, @NonNull FrameLayout frame,
            @NonNull ImageView image, @NonNull ProgressBar progress) {
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LoadingImageBinding inflateIntoParent(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent, so
        // no addView step follows.
        inflater.inflate(2131493510, parent);
        // Lookups start from parent, so they can succeed only after the inflate above has added
        // the children.
        return bind(parent);
    }

    @NonNull
    public static LoadingImageBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            id = 2131296698;
            FrameLayout frame = ViewFinder.findChildViewById(rootView, 2131296698);
            if (frame == null) {
                break missingId;
            }

            id = 2131297370;
            ImageView image = ViewFinder.findChildViewById(rootView, 2131297370);
            if (image == null) {
                break missingId;
            }

            id = 2131297371;
            ProgressBar progress = ViewFinder.findChildViewById(rootView, 2131297371);
            if (progress == null) {
                break missingId;
            }

            return new LoadingImageBinding(rootView, frame, image, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
