/*
 * Binds item_preview_photo, a preview-screen item made of a ConstraintLayout root with an image
 * view and a cover view. flPreview is not a separate child but the root itself under a second
 * name, so bind searches only for iv_preview and v_cover, in that order, and throws naming the
 * first one that is missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * 本地图片预览界面Item布局
 */
public final class ItemPreviewPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, so getRoot() and flPreview can be used
     * interchangeably.
     */
    @NonNull
    public final ConstraintLayout flPreview;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final View vCover;

    private ItemPreviewPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout flPreview, @NonNull ImageView ivPreview, @NonNull View vCover) {
        this.rootView = rootView;
        this.flPreview = flPreview;
        this.ivPreview = ivPreview;
        this.vCover = vCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here; it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_preview_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviewPhotoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Taken from the root by cast rather than by lookup, so it can never be missing; a
            // root of another type throws ClassCastException here.
            ConstraintLayout flPreview = (ConstraintLayout) rootView;

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.v_cover;
            // Same id name v_cover as in item_photo_pick, but each bind searches only under its
            // own root, so the two do not interfere.
            View vCover = ViewBindings.findChildViewById(rootView, id);
            if (vCover == null) {
                break missingId;
            }

            // Built only after both lookups succeed, so ivPreview and vCover are non-null for the
            // object's whole life.
            return new ItemPreviewPhotoBinding((ConstraintLayout) rootView, flPreview, ivPreview,
                    vCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
