/*
 * Binds the photo-picker grid item layout item_photo_pick, giving typed access to the photo image,
 * the check text and a cover view. inflate and bind follow the same path as the other bindings
 * here, except that the root itself doubles as clRoot, so only three children are searched for and
 * a missing one makes bind throw with its resource name.
 */
package cn.org.dalrifen.solterex.databinding;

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

/**
 * 本地图片选择item布局
 */
public final class ItemPhotoPickBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same view object as rootView and getRoot(), not a separate child, so changing a property
     * through either name changes both.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final View vCover;

    private ItemPhotoPickBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivPhoto, @NonNull TextView tvCheck,
            @NonNull View vCover) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivPhoto = ivPhoto;
        this.tvCheck = tvCheck;
        this.vCover = vCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoPickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_pick, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoPickBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root needs no lookup because it is the view passed in; this cast also throws
            // ClassCastException before any child lookup if rootView is not a ConstraintLayout.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            // Typed only as View, so any view class under v_cover is accepted without a cast
            // failure.
            id = R.id.v_cover;
            View vCover = ViewBindings.findChildViewById(rootView, id);
            if (vCover == null) {
                break missingId;
            }

            // Reached only when iv_photo, tv_check and v_cover were all found.
            return new ItemPhotoPickBinding((ConstraintLayout) rootView, clRoot, ivPhoto, tvCheck,
                    vCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
