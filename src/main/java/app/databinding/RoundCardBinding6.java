/*
 * View binding for a rounded constraint-layout cell with three text views and a vertical divider.
 * bind looks up the four children in a fixed order and reports the first one missing by its
 * resource name. inflate inflates and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

/**
 * 通用cell布局
 */
public final class RoundCardBinding6 implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout rootView;

    /**
     * Holds the name_text child.
     */
    @NonNull
    public final TextView dmrName;

    /**
     * Filled from a child whose id appears in bind only as a raw integer, as is the id for the
     * next field.
     */
    @NonNull
    public final TextView dmrValue;

    @NonNull
    public final TextView attributeName;

    /**
     * Holds the vertical_line child. bind casts it only to View, so any view type fits.
     */
    @NonNull
    public final View verticalDivider;

    public RoundCardBinding6(
            @NonNull RoundConstraintLayout rootView,
            @NonNull TextView dmrName,
            @NonNull TextView dmrValue,
            @NonNull TextView attributeName,
            @NonNull View verticalDivider
    ) {
        this.rootView = rootView;
        this.dmrName = dmrName;
        this.dmrValue = dmrValue;
        this.attributeName = attributeName;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundCardBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundCardBinding6 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131493339;
        // The parent provides layout parameters without the view being added. Attaching is a
        // separate step that requires a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundCardBinding6 bind(@NonNull View root) {
        // rootId always carries the id being looked up, whether it is a named R.id constant or a
        // raw integer, so the error message can resolve either one through getResourceName.
        int rootId = R.id.name_text;
        Object obj = ViewFinder.findChildViewById(root, R.id.name_text);
        if (obj != null) {
            TextView dmrName = (TextView) obj;
            rootId = 2131297897;
            // The second and third lookups use raw integer ids. The same number is stored in
            // rootId first, so a miss is still reported by its resource name.
            obj = ViewFinder.findChildViewById(root, 2131297897);
            if (obj != null) {
                TextView dmrValue = (TextView) obj;
                rootId = 2131297988;
                obj = ViewFinder.findChildViewById(root, 2131297988);
                if (obj != null) {
                    TextView attributeName = (TextView) obj;
                    rootId = R.id.vertical_line;
                    obj = ViewFinder.findChildViewById(root, R.id.vertical_line);
                    if (obj != null) {
                        // The cast to View always succeeds for a found child, so only a missing
                        // child can fail here.
                        View verticalDivider = (View) obj;
                        // The root is cast to RoundConstraintLayout last, after all four children
                        // are found.
                        return new RoundCardBinding6(
                                (RoundConstraintLayout) root,
                                dmrName,
                                dmrValue,
                                attributeName,
                                verticalDivider
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".
                concat(root.getResources().getResourceName(rootId)));
    }
}
