/*
 * Wraps the item_drug_home_browse_header layout, whose root is one TextView, so tvHeader and the
 * root are the same object and nothing is looked up by id. Either inflate overload inflates the
 * layout and passes it to bind, which rejects null and casts the root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class ItemDrugHomeBrowseHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvHeader;

    private ItemDrugHomeBrowseHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates the main layout.
     */
    @NonNull
    public static ItemDrugHomeBrowseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout.
     */
    @NonNull
    public static ItemDrugHomeBrowseHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout root that bind needs; a non-null
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_drug_home_browse_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrugHomeBrowseHeaderBinding bind(@NonNull View rootView) {
        // A run-time null check, since the annotation alone does not stop a null view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        TextView tvHeader = (TextView) rootView;

        return new ItemDrugHomeBrowseHeaderBinding((TextView) rootView, tvHeader);
    }
}
