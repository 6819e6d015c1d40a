/*
 * Binds the detail_card layout, a card with two images, two containers, six text views and two
 * RoundTextView buttons. Unlike the detached bindings, this layout is inflated straight into a
 * required parent, and the binding is built on that parent. As a result, root is the parent view
 * rather than a view created by inflation. bind can also be called on any view whose descendants
 * carry the twelve IDs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class DetailCardBinding2 implements ViewBinding {

    /**
     * Typed as plain View because it is whatever view bind received; after inflate it is the
     * caller's parent.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RoundTextView tagButton;

    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final TextView statusText;

    public DetailCardBinding2(@NonNull View root, @NonNull ImageView avatar,
        @NonNull ImageView icon,
        @NonNull LinearLayout leftContainer,
        @NonNull LinearLayout rightContainer,
        @NonNull TextView nameText,
        @NonNull TextView titleText,
        @NonNull TextView timeText,
        @NonNull TextView countText,
        @NonNull TextView priceText,
        @NonNull RoundTextView tagButton,
        @NonNull RoundTextView actionButton,
        @NonNull TextView statusText) {
        this.root = root;
        this.avatar = avatar;
        this.icon = icon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.nameText = nameText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.countText = countText;
        this.priceText = priceText;
        this.tagButton = tagButton;
        this.actionButton = actionButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * There is no attachToParent flag: the two-argument LayoutInflater.inflate attaches the
     * inflated content to parent at once. That is why parent is mandatory and why the binding is
     * built from parent instead of from the inflate result.
     */
    @NonNull
    public static DetailCardBinding2 inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Explicit check despite the annotation, so a null passed by code that ignores annotations
        // fails with the message parent before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.detail_card, parent);
        // Binding parent means lookups search everything under it, not only the new card. If
        // parent already holds views with the same IDs, the first match found is bound, and it may
        // not belong to the new card.
        return bind(parent);
    }

    @NonNull
    public static DetailCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Twelve lookups run in a fixed order, and id always holds the ID of the current one. A
        // failure at priceText therefore yields Missing required view with ID: followed by the
        // resource name of priceText, even if later views are also absent.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.leftContainer;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, R.id.leftContainer);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.rightContainer;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, R.id.rightContainer);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
            if (nameText == null) {
                break missingId;
            }

            // titleText is the only field whose ID, detail_title, does not match its name.
            id = R.id.detail_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.detail_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, R.id.countText);
            if (countText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tagButton;
            RoundTextView tagButton = ViewBindings.findChildViewById(rootView, R.id.tagButton);
            if (tagButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            RoundTextView actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
            if (statusText == null) {
                break missingId;
            }

            // rootView is not cast, because the root field accepts any View, so this succeeds for
            // any container type.
            return new DetailCardBinding2(rootView, avatar, icon, leftContainer, rightContainer,
                nameText, titleText, timeText, countText, priceText, tagButton, actionButton,
                statusText);
        }
        // Reached only through a break, so id is always the ID of a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
