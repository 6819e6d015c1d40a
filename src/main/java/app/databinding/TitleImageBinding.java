/*
 * Binds a layout with a title view, a content frame, an image, a version text view and a plain
 * view. bind finds each under the root by resource ID, and the constructor stores them with the
 * root in final fields. The inflate overloads inflate the layout and go through bind, so a missing
 * view always surfaces as a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class TitleImageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;

    @androidx.annotation.NonNull
    public final ImageView imageView1;

    @androidx.annotation.NonNull
    public final BaseTitleView titleView;

    @androidx.annotation.NonNull
    public final TextView versionText;

    @androidx.annotation.NonNull
    public final View view;

    /**
     * Stores the views as given without checking; bind supplies them after confirming each is
     * non-null.
     */
    public TitleImageBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull FrameLayout contentFrame,
            @androidx.annotation.NonNull ImageView imageView1,
            @androidx.annotation.NonNull BaseTitleView titleView,
            @androidx.annotation.NonNull TextView versionText,
            @androidx.annotation.NonNull View view) {
        this.root = rootView;
        this.contentFrame = contentFrame;
        this.imageView1 = imageView1;
        this.titleView = titleView;
        this.versionText = versionText;
        this.view = view;
    }

    @androidx.annotation.NonNull
    public static TitleImageBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each null lookup breaks out to the error path with id still holding the ID just tried.
        // If all five are found, the method returns from inside.
        missingId:
        {
            id = 2131296674;
            FrameLayout contentFrame = ViewFinder.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = 2131297032;
            ImageView imageView1 = ViewFinder.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131297132;
            BaseTitleView titleView = ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131298050;
            TextView versionText = ViewFinder.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = 2131298392;
            View view = ViewFinder.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast only after all lookups, so a root that is not a ConstraintLayout
            // passes them and then throws ClassCastException.
            return new TitleImageBinding((ConstraintLayout) rootView, contentFrame, imageView1,
                    titleView, versionText, view);
        }
        // Example: if contentFrame and imageView1 are found but titleView is not, id still holds
        // titleView's ID and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static TitleImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TitleImageBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so parent, when given, only supplies LayoutParams. The view is added
        // to parent afterwards only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(2131492926, parent, false);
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
