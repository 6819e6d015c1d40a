/*
 * Binds a profile item layout whose root is a ConstraintLayout to a plain avatar ImageView, a
 * CircleImageView, and three TextViews for name, title and subtitle. inflate creates the layout
 * detached, optionally attaches it, and defers to bind. bind casts the root first, then resolves
 * each child in order and throws a NullPointerException on the first id not found.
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

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CircleImageView;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind fills this and rootLayout from the same root object, so both fields point at one view;
     * anything set through either affects both.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final CircleImageView circleAvatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The constructor stores its arguments without checks; only bind verifies that every view
     * exists.
     */
    public ProfileBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView avatarImage, @NonNull CircleImageView circleAvatar,
            @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.avatarImage = avatarImage;
        this.circleAvatar = circleAvatar;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all children are present.
        ConstraintLayout containerLayout = (ConstraintLayout) view;
        int id = 0;
        // The avatar is fetched as a View and cast only after the null check; since a cast of null
        // does not throw in Java, this order raises the same errors as a direct cast.
        View avatarImageView = ViewBindings.findChildViewById(view, R.id.avatar_image);
        if (avatarImageView == null) {
            id = R.id.avatar_image;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ImageView avatarImage = (ImageView) avatarImageView;

        // The view under circle_avatar must be a CircleImageView or subclass; any other type
        // raises ClassCastException instead of the missing-view error.
        CircleImageView circleAvatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.circle_avatar);
        if (circleAvatar == null) {
            id = R.id.circle_avatar;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.name_text);
        if (nameText == null) {
            id = R.id.name_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
        if (titleText == null) {
            id = R.id.title_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
        if (subtitleText == null) {
            id = R.id.subtitle_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new ProfileBinding(containerLayout, containerLayout, avatarImage, circleAvatar, nameText, titleText, subtitleText);
    }
}
