/*
 * Binds the folder-list item layout item_photo_folder, exposing its arrow image, folder name text
 * and photo count text as typed fields. inflate creates the view and passes it to bind, which
 * looks up the three children in order and builds the object only when all of them exist;
 * otherwise it throws with the name of the first id it could not find.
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
 * 本地图片文件夹列表item布局
 */
public final class ItemPhotoFolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final TextView tvPhotoNum;

    /**
     * Called only from bind, after each lookup has returned a non-null view.
     */
    private ItemPhotoFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull TextView tvFolderName, @NonNull TextView tvPhotoNum) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvFolderName = tvFolderName;
        this.tvPhotoNum = tvPhotoNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root here; attaching happens separately below
        // and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_photo_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoFolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If iv_arrow is present but tv_folder_name is missing, the break leaves id at
        // R.id.tv_folder_name and the message below names that view; tv_photo_num is then never
        // looked up.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tv_photo_num;
            TextView tvPhotoNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoNum == null) {
                break missingId;
            }

            return new ItemPhotoFolderBinding((ConstraintLayout) rootView, ivArrow, tvFolderName,
                    tvPhotoNum);
        }
        // getResourceName throws Resources.NotFoundException rather than returning null when id is
        // not in the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
