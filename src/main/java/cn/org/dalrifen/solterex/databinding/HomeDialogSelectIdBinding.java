/*
 * Binds the two TextViews of the home_dialog_select_id layout to fields. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up tvGo and then tvTitle, and throws a
 * NullPointerException that names the first ID it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class HomeDialogSelectIdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Both view arguments are TextViews, so swapping them would compile silently; bind passes tvGo
     * first and tvTitle second.
     */
    private HomeDialogSelectIdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGo,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvGo = tvGo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDialogSelectIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDialogSelectIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by hand below so that
        // bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.home_dialog_select_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDialogSelectIdBinding bind(@NonNull View rootView) {
        int id;
        // A miss breaks out with id still set to the failing lookup, so the code after the block
        // can name it.
        missingId: {
            id = R.id.tvGo;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException after both
            // lookups have passed.
            return new HomeDialogSelectIdBinding((LinearLayout) rootView, tvGo, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
