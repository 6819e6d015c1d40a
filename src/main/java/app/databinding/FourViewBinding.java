/*
 * Binds a LinearLayout-rooted layout holding two images and two texts. bind looks each child up by
 * resource ID in a fixed order and builds the binding only when all four are found; otherwise it
 * reports the first ID missing in that order by its resource name. inflate feeds the freshly
 * inflated root into bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourViewBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout rootLayout;

    public FourViewBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FourViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FourViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater, so bind gets the new root itself; it is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(2131493562, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourViewBinding bind(@NonNull View rootView) {
        // Starts as the first looked-up ID so that, if the first image is missing, no branch needs
        // to set it before the throw.
        int id2 = 2131296967;
        ImageView firstImage =
                (ImageView) ViewBindings.findChildViewById(rootView, 2131296967);
        if (firstImage != null) {
            ImageView secondImage = (ImageView)
                    ViewBindings.findChildViewById(rootView, 2131297034);
            if (secondImage != null) {
                TextView firstText = (TextView)
                        ViewBindings.findChildViewById(rootView, 2131297970);
                if (firstText != null) {
                    TextView secondText = (TextView)
                            ViewBindings.findChildViewById(rootView, 2131297988);
                    if (secondText != null) {
                        return new FourViewBinding((LinearLayout) rootView,
                                firstImage, secondImage, firstText, secondText);
                    }
                    // Reached when both images and the first text exist but the second text does
                    // not; each else branch below likewise records the ID whose lookup just
                    // failed.
                    id2 = 2131297988;
                } else {
                    id2 = 2131297970;
                }
            } else {
                id2 = 2131297034;
            }
        }
        // getResourceName turns the ID into its package:type/name form for the message; e.g. a
        // missing second image yields that ID's name, and later views are never checked.
        String resourceName = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
