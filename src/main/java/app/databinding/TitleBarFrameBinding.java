/*
 * Binds R.layout.activity_title_bar_frame: a LinearLayout root holding a FrameLayout with id
 * fl_container and a BaseTitleView with id title_bar. bind finds fl_container, casts the root,
 * then finds title_bar, and builds the holder only if both children exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.R;

public final class TitleBarFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final BaseTitleView titleBar;
    @NonNull
    public final LinearLayout rootLayout;

    public TitleBarFrameBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout innerLayout, @NonNull BaseTitleView titleBar) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.innerLayout = innerLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TitleBarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the view is added by hand after
        // being inflated unattached.
        View view = inflater.inflate(R.layout.activity_title_bar_frame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitleBarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarFrameBinding bind(@NonNull View view) {
        int id;
        id = R.id.fl_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_container);
        if (frameLayout != null) {
            // the root view doubles as the inner layout
            LinearLayout innerLayout = (LinearLayout) view;
            // The root cast just above runs before this lookup, so a root that is not a
            // LinearLayout throws ClassCastException even if title_bar is also missing.
            id = R.id.title_bar;
            BaseTitleView titleBar = (BaseTitleView) ViewBindings.findChildViewById(view, R.id.title_bar);
            if (titleBar != null) {
                // Because the first two constructor arguments are one object, getRoot and
                // innerLayout return identical references, and layout changes through either
                // affect both.
                return new TitleBarFrameBinding(innerLayout, frameLayout, innerLayout, titleBar);
            }
        }
        // id is never set for the root cast, so this message only ever names fl_container or
        // title_bar, whichever lookup failed first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
