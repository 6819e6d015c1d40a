/*
 * Wraps the list-item layout item_new_course_charge so callers reach its cover image, label and
 * text views through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, and callers holding an already inflated view can call bind directly. bind resolves all
 * eight children by id in a fixed order and constructs the object only when every one is found;
 * otherwise it throws, naming the first id it could not find. The object holds no other state, and
 * every field stays tied to the views under that one root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

/**
 * 最新-付费课程
 */
public final class ItemNewCourseChargeBinding implements ViewBinding {
    /**
     * Same object that bind received; it must be a ConstraintLayout because bind casts it to that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNewCourseChargeCover;

    /**
     * RoundTextView rather than TextView, so bind's lookup result is cast to that class; a plain
     * TextView under this id would fail with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final RoundTextView tvLabel;

    @NonNull
    public final TextView tvNewCourseChargeInfo;

    @NonNull
    public final TextView tvNewCourseChargeLabel;

    @NonNull
    public final TextView tvNewCourseChargeName;

    @NonNull
    public final TextView tvNewCourseChargeNum;

    @NonNull
    public final TextView tvNewCourseChargePrice;

    @NonNull
    public final TextView tvNewCourseChargeSalePrice;

    /**
     * Private so that only bind creates instances, which means every argument has already been
     * checked non-null before it is stored.
     */
    private ItemNewCourseChargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNewCourseChargeCover, @NonNull RoundTextView tvLabel,
            @NonNull TextView tvNewCourseChargeInfo, @NonNull TextView tvNewCourseChargeLabel,
            @NonNull TextView tvNewCourseChargeName, @NonNull TextView tvNewCourseChargeNum,
            @NonNull TextView tvNewCourseChargePrice, @NonNull TextView tvNewCourseChargeSalePrice) {
        this.rootView = rootView;
        this.ivNewCourseChargeCover = ivNewCourseChargeCover;
        this.tvLabel = tvLabel;
        this.tvNewCourseChargeInfo = tvNewCourseChargeInfo;
        this.tvNewCourseChargeLabel = tvNewCourseChargeLabel;
        this.tvNewCourseChargeName = tvNewCourseChargeName;
        this.tvNewCourseChargeNum = tvNewCourseChargeNum;
        this.tvNewCourseChargePrice = tvNewCourseChargePrice;
        this.tvNewCourseChargeSalePrice = tvNewCourseChargeSalePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewCourseChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root, so layout_*
        // attributes on the root element take no effect until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewCourseChargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when not attaching, so the inflater can build layout params for
        // the root from it; attaching is done by hand below, and parent must be non-null whenever
        // attachToParent is true or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_new_course_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewCourseChargeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed,
        // which is how the code after the block knows what to report. Lookups run in the order
        // written, so if both tvLabel and tvNewCourseChargeNum are missing, only tvLabel is named.
        missingId: {
            id = R.id.ivNewCourseChargeCover;
            ImageView ivNewCourseChargeCover = ViewBindings.findChildViewById(rootView, id);
            if (ivNewCourseChargeCover == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            RoundTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvNewCourseChargeInfo;
            TextView tvNewCourseChargeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCourseChargeInfo == null) {
                break missingId;
            }

            id = R.id.tvNewCourseChargeLabel;
            TextView tvNewCourseChargeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCourseChargeLabel == null) {
                break missingId;
            }

            id = R.id.tvNewCourseChargeName;
            TextView tvNewCourseChargeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCourseChargeName == null) {
                break missingId;
            }

            id = R.id.tvNewCourseChargeNum;
            TextView tvNewCourseChargeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCourseChargeNum == null) {
                break missingId;
            }

            id = R.id.tvNewCourseChargePrice;
            TextView tvNewCourseChargePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCourseChargePrice == null) {
                break missingId;
            }

            id = R.id.tvNewCourseChargeSalePrice;
            TextView tvNewCourseChargeSalePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCourseChargeSalePrice == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view; the cast throws
            // ClassCastException if bind was handed a root that is not a ConstraintLayout.
            return new ItemNewCourseChargeBinding((ConstraintLayout) rootView,
                    ivNewCourseChargeCover, tvLabel, tvNewCourseChargeInfo, tvNewCourseChargeLabel,
                    tvNewCourseChargeName, tvNewCourseChargeNum, tvNewCourseChargePrice,
                    tvNewCourseChargeSalePrice);
        }
        // Converts the numeric id into its resource name, of the form
        // package:id/tvNewCourseChargeNum, for the message; an id unknown to these resources makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no try block, but a layout that lacks any of these ids fails
        // here at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
