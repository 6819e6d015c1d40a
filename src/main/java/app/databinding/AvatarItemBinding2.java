/*
 * Holds typed references to the avatar item layout's views, so callers can reach its progress bar,
 * image and three text views without their own lookups. Either inflate overload inflates the
 * layout, adds it to a parent if asked, and passes the root to bind. bind can also be called
 * directly on a view inflated elsewhere. It finds each required child by id and builds the
 * binding, and a missing child stops construction with an exception naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarItemBinding2 implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout rootView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ShapeableImageView photo;

    @NonNull
    public final TextView tvChinese;

    @NonNull
    public final TextView tvDoctor;

    @NonNull
    public final TextView tvTitle;

    public AvatarItemBinding2(@NonNull RoundConstraintLayout rootView, @NonNull ProgressBar loading,
            @NonNull ShapeableImageView photo, @NonNull TextView tvChinese,
            @NonNull TextView tvDoctor, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.loading = loading;
        this.photo = photo;
        this.tvChinese = tvChinese;
        this.tvDoctor = tvDoctor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached, and its layout params
        // are not built from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the addView below is the only place the
        // root joins the parent. Passing the parent here still lets the inflater build layout
        // params from it.
        View root = inflater.inflate(R.layout.avatar_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarItemBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.photo;
            ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.tvChinese;
            TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
            if (tvChinese == null) {
                break missingId;
            }

            id = R.id.tvDoctor;
            TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctor == null) {
                break missingId;
            }

            // The layout id is tvDoctorTitle but the field is tvTitle, so the name in an error
            // message differs from the field name.
            id = R.id.tvDoctorTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a RoundConstraintLayout root. Any other root type throws
            // ClassCastException here, and only after all five children were found.
            return new AvatarItemBinding2((RoundConstraintLayout) rootView, loading, photo,
                    tvChinese, tvDoctor, tvTitle);
        }
        // Reached only through a break, with id holding the last id tried. For example, if photo
        // is absent, loading succeeded and id was reassigned before the photo lookup, so the
        // message names R.id.photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
