/*
 * Holds typed references to the views of the barrier_item layout so callers can reach them without
 * repeated lookups. Callers either call inflate, which creates the layout and hands it to bind, or
 * call bind directly on a view that is already inflated. bind resolves six children by ID and
 * packs them, with the LinearLayout root, into an instance whose fields are final. An instance
 * therefore reflects exactly the views found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class BarrierItemBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final View divider;

    public BarrierItemBinding2(@NonNull LinearLayout root, @NonNull Barrier barrier,
        @NonNull ImageView image,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull RoundTextView actionButton,
        @NonNull View divider) {
        this.root = root;
        this.barrier = barrier;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent: the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static BarrierItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so parent only supplies layout
     * parameters and attaching happens afterwards through addView. When attachToParent is true,
     * parent must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static BarrierItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.barrier_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrierItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id naming the first view not
        // found. Lookups run in field order, so if both item_image and item_name are absent the
        // error reports item_image.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.item_image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.item_image);
            if (image == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.item_name);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.value_text);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.action_button;
            RoundTextView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
            if (divider == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException, even after every lookup succeeded.
            return new BarrierItemBinding2((LinearLayout) rootView, barrier, image, titleText,
                subtitleText, actionButton, divider);
        }
        // getResourceName turns the numeric ID back into its package:type/entry form so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
