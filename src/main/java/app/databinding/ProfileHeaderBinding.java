/*
 * Binds a ConstraintLayout-rooted header layout and exposes two shapeable images, an arrow icon
 * and three text views, plus contentLayout, which is the root itself. Both inflate overloads end
 * in bind, which casts the root first and then looks up each child once in a fixed order. The
 * first id with no matching view ends bind with an exception naming it, so an instance only exists
 * when every field is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The same object as root, because bind uses the cast rootView for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView departmentText;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns the fields as given without checks; bind is the route that confirms each view exists
     * first.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
                                @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView coverImage,
                                @NonNull ImageView arrowIcon, @NonNull TextView nameText, @NonNull TextView departmentText,
                                @NonNull TextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.arrowIcon = arrowIcon;
        this.nameText = nameText;
        this.departmentText = departmentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens through addView below, and
        // true with a null parent throws NullPointerException there.
        View root = inflater.inflate(2131493008, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // A break skips the return and reaches the throw, so only the first absent id in this
        // order is reported.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is searched for.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = 2131296943;
            // Results are cast straight to ShapeableImageView, so a view of another class under
            // this id throws ClassCastException rather than being treated as missing.
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131296943);
            if (avatarImage == null) {
                break missingId;
            }
            id = 2131297022;
            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131297022);
            if (coverImage == null) {
                break missingId;
            }
            id = 2131297060;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131297060);
            if (arrowIcon == null) {
                break missingId;
            }
            id = 2131297815;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131297815);
            if (nameText == null) {
                break missingId;
            }
            id = 2131298022;
            TextView departmentText = (TextView) ViewBindings.findChildViewById(rootView, 2131298022);
            if (departmentText == null) {
                break missingId;
            }
            id = 2131298083;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131298083);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; rootView appears twice, as root and as
            // contentLayout.
            return new ProfileHeaderBinding((ConstraintLayout) rootView,
                    contentLayout,
                    avatarImage,
                    coverImage,
                    arrowIcon,
                    nameText,
                    departmentText,
                    titleText);
        }
        // The id held from the failed step is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
