/*
 * Binds a ConstraintLayout root holding a BaseTitleView, a FrameLayout and a TextView. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds titleBar, container and text
 * by ID in that order and throws a NullPointerException naming the first one missing, so a
 * returned binding has no null field. Here container is a separate child found by its own ID, not
 * the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class TitleBarBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BaseTitleView titleBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView text;

    public TitleBarBinding2(@NonNull ConstraintLayout root, @NonNull BaseTitleView titleBar,
            @NonNull FrameLayout container, @NonNull TextView text) {
        this.root = root;
        this.titleBar = titleBar;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach set to false, so the root is detached and has no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493041, parent, false);
        // Runs only with attachToParent true. parent must then be non-null, because inflation
        // above did not attach the view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding2 bind(@NonNull View rootView) {
        // Leaving the block early keeps the ID of the view that was not found.
        int id;
        missingId: {
            id = 2131296433;
            BaseTitleView titleBar = ViewFinder.findChildViewById(rootView, 2131296433);
            if (titleBar == null) {
                break missingId;
            }

            id = 2131296675;
            FrameLayout container = ViewFinder.findChildViewById(rootView, 2131296675);
            if (container == null) {
                break missingId;
            }

            id = 2131297944;
            TextView text = ViewFinder.findChildViewById(rootView, 2131297944);
            if (text == null) {
                break missingId;
            }

            // The root cast comes after the three lookups, so a wrong root type shows as
            // ClassCastException rather than as a missing-view error.
            return new TitleBarBinding2((ConstraintLayout) rootView, titleBar, container, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
