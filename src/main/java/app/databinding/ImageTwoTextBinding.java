/*
 * Binds a layout holding one image and two custom text views. bind finds the three by resource ID
 * under the root, and the constructor stores them next to the root in final fields. The inflate
 * overloads inflate the layout and pass it through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

// 由一个图片及两个文本框组成
public final class ImageTwoTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    /**
     * Receives the view bind looks up as text1; secondText likewise receives text2.
     */
    @androidx.annotation.NonNull
    public final DSTextView firstText;

    @androidx.annotation.NonNull
    public final DSTextView secondText;

    public ImageTwoTextBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull DSTextView firstText,
            @androidx.annotation.NonNull DSTextView secondText) {
        this.root = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @androidx.annotation.NonNull
    public static ImageTwoTextBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // A null lookup breaks out to the error path with id still naming that view. If all three
        // are found, the method returns inside the block.
        missingId:
        {
            id = 2131296881;
            ImageView imageView = ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298250;
            DSTextView text1 = ViewFinder.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131298332;
            DSTextView text2 = ViewFinder.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The root cast happens after the lookups, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new ImageTwoTextBinding((ConstraintLayout) rootView, imageView, text1, text2);
        }
        // Example: with the image found and text1 missing, id still holds text1's ID, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ImageTwoTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ImageTwoTextBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, then adds the view to parent only when attachToParent is true,
        // which requires parent to be non-null.
        View root = inflater.inflate(2131493576, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
