/*
 * Binds the item_picture layout, whose root is a SquareRelativeLayout holding two ImageViews,
 * check and picture. Both inflate overloads end in bind, which finds check and then picture by id
 * and throws naming the first absent one, so an instance exists only when both views are present.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.widget.SquareRelativeLayout;

public final class ItemPictureBinding implements ViewBinding {
    /**
     * Typed as the custom layout class so that callers of getRoot() receive it without a cast.
     */
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView picture;

    private ItemPictureBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView check,
            @NonNull ImageView picture) {
        this.rootView = rootView;
        this.check = check;
        this.picture = picture;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container until it is added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPictureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // check is looked up before picture, so when both are missing the message names check.
        missingId: {
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a SquareRelativeLayout.
            return new ItemPictureBinding((SquareRelativeLayout) rootView, check, picture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
