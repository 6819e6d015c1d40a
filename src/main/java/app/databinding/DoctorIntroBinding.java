/*
 * Binds a layout rooted in a RoundConstraintLayout and exposes nine child views as final fields:
 * an expandable text, an avatar image, three icon images, a rounded linear container and three
 * text views. Either inflate overload builds the hierarchy and passes its root to bind. bind
 * resolves each child once, in a fixed order, and throws on the first id that has no matching
 * view, so an instance only exists when every field is set. Nothing is cached between calls; each
 * bind call performs its own lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.ExpandableTextView;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class DoctorIntroBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout root;

    /**
     * An ExpandableTextView from this package's custom views, not a platform TextView; the cast in
     * bind fails with ClassCastException if the view under that id has another type.
     */
    @NonNull
    public final ExpandableTextView introText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final ImageView chatIcon;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final RoundLineaLayout infoPanel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView hospitalText;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns the nine children and the root as given; bind is the path that first confirms each
     * one was found.
     */
    public DoctorIntroBinding(@NonNull RoundConstraintLayout root, @NonNull ExpandableTextView introText,
                              @NonNull ShapeableImageView avatarImage, @NonNull ImageView phoneIcon,
                              @NonNull ImageView chatIcon, @NonNull ImageView videoIcon, @NonNull RoundLineaLayout infoPanel,
                              @NonNull TextView nameText, @NonNull TextView hospitalText, @NonNull TextView titleText) {
        this.root = root;
        this.introText = introText;
        this.avatarImage = avatarImage;
        this.phoneIcon = phoneIcon;
        this.chatIcon = chatIcon;
        this.videoIcon = videoIcon;
        this.infoPanel = infoPanel;
        this.nameText = nameText;
        this.hospitalText = hospitalText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DoctorIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and attachToRoot is false so attaching
        // happens once, through the addView below.
        View root = inflater.inflate(2131493060, parent, false);
        // true requires a non-null parent, since addView would otherwise be called on null and
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoctorIntroBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Each failed check breaks out of this labelled block, skipping the return and reaching
        // the throw; with several views absent, only the first in this order is reported.
        missingId: {
            id = 2131296645;
            // Each lookup casts its result straight to the declared type, so a view with the right
            // id but the wrong class throws ClassCastException instead of being reported as
            // missing.
            ExpandableTextView introText = (ExpandableTextView) ViewBindings.findChildViewById(rootView, 2131296645);
            if (introText == null) {
                break missingId;
            }
            id = 2131296932;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131296932);
            if (avatarImage == null) {
                break missingId;
            }
            id = 2131296999;
            ImageView phoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131296999);
            if (phoneIcon == null) {
                break missingId;
            }
            id = 2131297007;
            ImageView chatIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131297007);
            if (chatIcon == null) {
                break missingId;
            }
            id = 2131297010;
            ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131297010);
            if (videoIcon == null) {
                break missingId;
            }
            id = 2131297436;
            // RoundLineaLayout is the package's own rounded container; the lookup follows the same
            // find-then-null-check pattern as the image views above.
            RoundLineaLayout infoPanel = (RoundLineaLayout) ViewBindings.findChildViewById(rootView, 2131297436);
            if (infoPanel == null) {
                break missingId;
            }
            id = 2131297970;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131297970);
            if (nameText == null) {
                break missingId;
            }
            id = 2131298071;
            TextView hospitalText = (TextView) ViewBindings.findChildViewById(rootView, 2131298071);
            if (hospitalText == null) {
                break missingId;
            }
            id = 2131298079;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131298079);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast comes last, so a wrong
            // root type is detected after every child is found.
            return new DoctorIntroBinding((RoundConstraintLayout) rootView,
                    introText,
                    avatarImage,
                    phoneIcon,
                    chatIcon,
                    videoIcon,
                    infoPanel,
                    nameText,
                    hospitalText,
                    titleText);
        }
        // The id left from the failed step is resolved to its resource name so the exception
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
