/*
 * View binding for a ConstraintLayout row with three images, two text views and a RoundTextView
 * status label. bind requires all six children and looks them up in one fixed order. It keeps the
 * id of the current lookup so that the first missing child is named in the exception. inflate only
 * inflates and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

/**
 * 标题文本布局
 */
public final class InfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled by bind from R.id.top_image. The next two fields come from R.id.bottom_image and
     * R.id.right_image, in that order.
     */
    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ImageView iconBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * bind casts the status_text child to RoundTextView for this field.
     */
    @NonNull
    public final RoundTextView statusText;

    public InfoItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight,
            @NonNull ImageView iconBottom,
            @NonNull TextView titleText,
            @NonNull TextView valueText,
            @NonNull RoundTextView statusText
    ) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconBottom = iconBottom;
        this.titleText = titleText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = 2131493120;
        // Passing the parent with attachToRoot false gives the root its layout parameters. The
        // manual addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoItemBinding bind(@NonNull View root) {
        // The lookup order is top_image, bottom_image, right_image, name_text, value_text,
        // status_text. rootId is updated before each lookup, so a layout lacking only value_text
        // reports value_text even though the first four views were found.
        int rootId = R.id.top_image;
        Object obj = ViewFinder.findChildViewById(root, R.id.top_image);
        if (obj != null) {
            ImageView iconLeft = (ImageView) obj;
            rootId = R.id.bottom_image;
            obj = ViewFinder.findChildViewById(root, R.id.bottom_image);
            if (obj != null) {
                ImageView iconRight = (ImageView) obj;
                rootId = R.id.right_image;
                obj = ViewFinder.findChildViewById(root, R.id.right_image);
                if (obj != null) {
                    ImageView iconBottom = (ImageView) obj;
                    rootId = R.id.name_text;
                    obj = ViewFinder.findChildViewById(root, R.id.name_text);
                    if (obj != null) {
                        TextView titleText = (TextView) obj;
                        rootId = R.id.value_text;
                        obj = ViewFinder.findChildViewById(root, R.id.value_text);
                        if (obj != null) {
                            TextView valueText = (TextView) obj;
                            rootId = R.id.status_text;
                            obj = ViewFinder.findChildViewById(root, R.id.status_text);
                            if (obj != null) {
                                // This cast fails with ClassCastException if the status_text view
                                // is not a RoundTextView.
                                RoundTextView statusText = (RoundTextView) obj;
                                // The root is cast only here, after all children are found, so a
                                // missing child is reported before a wrong root type would be.
                                return new InfoItemBinding(
                                        (ConstraintLayout) root,
                                        iconLeft,
                                        iconRight,
                                        iconBottom,
                                        titleText,
                                        valueText,
                                        statusText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the message carries the full resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".
                concat(root.getResources().getResourceName(rootId)));
    }
}
