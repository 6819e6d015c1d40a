/*
 * Binds item_photo_select_camera, whose root is a single ImageView with no child fields, so bind
 * only null-checks and casts the root and never looks anything up.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

/**
 * 本地图片选择界面，第一个照相布局
 */
public final class ItemPhotoSelectCameraBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ItemPhotoSelectCameraBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoSelectCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_select_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoSelectCameraBinding bind(@NonNull View rootView) {
        // The check runs even though the parameter is marked @NonNull, because that annotation is
        // not enforced at runtime; a null view fails here with the message rootView instead of
        // failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an ImageView, such as when a different
        // layout's root is passed in.
        return new ItemPhotoSelectCameraBinding((ImageView) rootView);
    }
}
