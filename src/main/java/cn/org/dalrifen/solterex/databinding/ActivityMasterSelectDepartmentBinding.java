/*
 * Binds the department-selection screen's layout to typed fields: a title view, a content frame
 * and a search text view. The inflate overloads inflate the layout, optionally add it to a parent,
 * and call bind. bind looks up the three children in order and throws, naming the first missing
 * id, if any is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivityMasterSelectDepartmentBinding implements ViewBinding {
    /**
     * Outermost ConstraintLayout, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseTitleView btvTitle;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TextView tvDepartmentSearch;

    private ActivityMasterSelectDepartmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseTitleView baseTitleView, @NonNull FrameLayout frameLayout,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.btvTitle = baseTitleView;
        this.flContent = frameLayout;
        this.tvDepartmentSearch = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMasterSelectDepartmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching; delegates to the three-argument form.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMasterSelectDepartmentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, the inflater returns the new root instead of the parent. The z
        // check below adds it to the parent when asked.
        View inflate = layoutInflater.inflate(R.layout.activity_master_select_department, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMasterSelectDepartmentBinding bind(@NonNull View view) {
        // i holds the id under lookup, so if btvTitle is found but flContent is not, the message
        // names flContent.
        int i = R.id.btvTitle;
        BaseTitleView baseTitleView = (BaseTitleView) ViewBindings.findChildViewById(view, R.id.btvTitle);
        if (baseTitleView != null) {
            i = R.id.flContent;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flContent);
            if (frameLayout != null) {
                i = R.id.tvDepartmentSearch;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDepartmentSearch);
                if (textView != null) {
                    // The passed view is cast to ConstraintLayout to become the root; a root of
                    // another type throws ClassCastException.
                    return new ActivityMasterSelectDepartmentBinding((ConstraintLayout) view, baseTitleView,
                            frameLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
