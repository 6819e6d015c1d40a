/*
 * Binds a FrameLayout root holding an ImageView and a TextView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the two children by ID, image first, and throws a
 * NullPointerException naming the first one absent, so a returned binding never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class ImageCaptionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ImageCaptionBinding(@NonNull FrameLayout root, @NonNull ImageView image,
            @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent for layout params. The view joins
        // parent only through addView below, which then requires a non-null parent.
        View root = inflater.inflate(2131493148, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCaptionBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            // If the image is missing, the text is never looked up, so the message names the image
            // ID even when both views are absent.
            id = 2131296893;
            ImageView image = ViewFinder.findChildViewById(rootView, 2131296893);
            if (image == null) {
                break missingId;
            }

            id = 2131298182;
            TextView text = ViewFinder.findChildViewById(rootView, 2131298182);
            if (text == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a wrong root type surfaces here
            // as ClassCastException.
            return new ImageCaptionBinding((FrameLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
