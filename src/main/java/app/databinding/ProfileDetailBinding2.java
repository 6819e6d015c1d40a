/*
 * Wraps the view tree inflated from R.layout.page_item_profile_detail2 and gives typed, non-null
 * references to its LinearLayout root and 26 child views found by id. Callers either inflate the
 * layout through one of the inflate overloads, which then delegate to bind, or pass an already
 * inflated root to bind directly. bind looks up each child in a fixed order and builds the holder
 * only once every lookup succeeds, so a constructed instance never holds a null view. The fields
 * are final and set once in the constructor, and the class keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;
import cn.org.dalrifen.solterex.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every view is exposed
 * as a public final field, so callers read views directly rather than through getters.
 */
public final class ProfileDetailBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RoundTextView cancelButton;
    /**
     * A ConstraintLayout Group controls the visibility of the widgets it references, so it is
     * bound as its own required child like any visible view.
     */
    @NonNull
    public final Group infoGroup;
    @NonNull
    public final TextView labelText;
    /**
     * Only the RecyclerView reference is bound; no adapter or layout manager is set here, so
     * callers must attach those before the list shows items.
     */
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final ImageView genderImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final RoundTextView submitButton;
    @NonNull
    public final BaseTitleView titleBar;

    public ProfileDetailBinding2(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout constraintContainer, @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView addressText, @NonNull Group infoGroup, @NonNull ImageView arrowImage, @NonNull ImageView avatarImage, @NonNull ImageView genderImage, @NonNull ImageView statusImage, @NonNull BaseTitleView titleBar, @NonNull RecyclerView recyclerList, @NonNull TextView labelText, @NonNull TextView remarkText, @NonNull TextView nameText, @NonNull TextView ageText, @NonNull RoundTextView cancelButton, @NonNull TextView hintText, @NonNull TextView valueText, @NonNull TextView footerText, @NonNull RoundTextView submitButton, @NonNull TextView extraText, @NonNull TextView phoneText, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4) {
        this.rootLayout = rootLayout;
        this.constraintContainer = constraintContainer;
        this.dateText = dateText;
        this.timeText = timeText;
        this.addressText = addressText;
        this.infoGroup = infoGroup;
        this.arrowImage = arrowImage;
        this.avatarImage = avatarImage;
        this.genderImage = genderImage;
        this.statusImage = statusImage;
        this.titleBar = titleBar;
        this.recyclerList = recyclerList;
        this.labelText = labelText;
        this.remarkText = remarkText;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cancelButton = cancelButton;
        this.hintText = hintText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.submitButton = submitButton;
        this.extraText = extraText;
        this.phoneText = phoneText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    @NonNull
    public static ProfileDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from parent
        // without adding it; attaching is done explicitly below instead.
        View view = inflater.inflate(R.layout.page_item_profile_detail2, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; the @Nullable annotation only holds for the false case.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after attachment, so a layout missing a required id throws after the view has
        // already been added to parent.
        return bind(view);
    }

    @NonNull
    public static ProfileDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied until it is given params by whatever it is later
        // added to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDetailBinding2 bind(@NonNull View view) {
        // id holds the resource id of the lookup currently being attempted, so when a lookup
        // returns null and control falls through to the throw, the message names exactly the first
        // missing view and later lookups are never attempted.
        int id;
        id = R.id.constraint_container;
        // findChildViewById searches beneath the given root and returns null when no view carries
        // the id; if a view with that id exists but has another type, the cast throws
        // ClassCastException before the null check is reached.
        ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_container);
        // Each nested if both guards the next lookup and leaves id pointing at the failing one;
        // the nesting depth equals the number of required children.
        if (constraintContainer != null) {
            id = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.date_text);
            if (dateText != null) {
                id = R.id.time_text;
                TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.time_text);
                if (timeText != null) {
                    id = R.id.address_text;
                    TextView addressText = (TextView) ViewBindings.findChildViewById(view, R.id.address_text);
                    if (addressText != null) {
                        id = R.id.info_group;
                        Group infoGroup = (Group) ViewBindings.findChildViewById(view, R.id.info_group);
                        if (infoGroup != null) {
                            id = R.id.arrow_image;
                            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_image);
                            if (arrowImage != null) {
                                // Several ids carry a profile_ prefix that the field names drop,
                                // for example profile_avatar_image bound to avatarImage, so trace
                                // a view in the layout by its R.id name rather than its field
                                // name.
                                id = R.id.profile_avatar_image;
                                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.profile_avatar_image);
                                if (avatarImage != null) {
                                    id = R.id.gender_image;
                                    ImageView genderImage = (ImageView) ViewBindings.findChildViewById(view, R.id.gender_image);
                                    if (genderImage != null) {
                                        id = R.id.status_image;
                                        ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, R.id.status_image);
                                        if (statusImage != null) {
                                            id = R.id.profile_title_bar;
                                            BaseTitleView titleBar = (BaseTitleView) ViewBindings.findChildViewById(view, R.id.profile_title_bar);
                                            if (titleBar != null) {
                                                id = R.id.profile_recycler_list;
                                                RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.profile_recycler_list);
                                                if (recyclerList != null) {
                                                    id = R.id.profile_label_text;
                                                    TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.profile_label_text);
                                                    if (labelText != null) {
                                                        id = R.id.remark_text;
                                                        TextView remarkText = (TextView) ViewBindings.findChildViewById(view, R.id.remark_text);
                                                        if (remarkText != null) {
                                                            id = R.id.profile_name_text;
                                                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.profile_name_text);
                                                            if (nameText != null) {
                                                                id = R.id.age_text;
                                                                TextView ageText = (TextView) ViewBindings.findChildViewById(view, R.id.age_text);
                                                                if (ageText != null) {
                                                                    id = R.id.cancel_button;
                                                                    RoundTextView cancelButton = (RoundTextView) ViewBindings.findChildViewById(view, R.id.cancel_button);
                                                                    if (cancelButton != null) {
                                                                        id = R.id.hint_text;
                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, R.id.hint_text);
                                                                        if (hintText != null) {
                                                                            id = R.id.profile_value_text;
                                                                            TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.profile_value_text);
                                                                            if (valueText != null) {
                                                                                id = R.id.footer_text;
                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.footer_text);
                                                                                if (footerText != null) {
                                                                                    id = R.id.submit_button;
                                                                                    RoundTextView submitButton = (RoundTextView) ViewBindings.findChildViewById(view, R.id.submit_button);
                                                                                    if (submitButton != null) {
                                                                                        id = R.id.extra_text;
                                                                                        TextView extraText = (TextView) ViewBindings.findChildViewById(view, R.id.extra_text);
                                                                                        if (extraText != null) {
                                                                                            id = R.id.phone_text;
                                                                                            TextView phoneText = (TextView) ViewBindings.findChildViewById(view, R.id.phone_text);
                                                                                            if (phoneText != null) {
                                                                                                id = R.id.divider_1;
                                                                                                // Dividers are bound as plain View with no cast, so
                                                                                                // any view type carrying these ids is accepted.
                                                                                                View divider1 = ViewBindings.findChildViewById(view, R.id.divider_1);
                                                                                                if (divider1 != null) {
                                                                                                    id = R.id.divider_2;
                                                                                                    View divider2 = ViewBindings.findChildViewById(view, R.id.divider_2);
                                                                                                    if (divider2 != null) {
                                                                                                        id = R.id.divider_3;
                                                                                                        View divider3 = ViewBindings.findChildViewById(view, R.id.divider_3);
                                                                                                        if (divider3 != null) {
                                                                                                            id = R.id.divider_4;
                                                                                                            View divider4 = ViewBindings.findChildViewById(view, R.id.divider_4);
                                                                                                            if (divider4 != null) {
                                                                                                                // Reached only when all 26 lookups returned
                                                                                                                // non-null. The root itself is cast to LinearLayout
                                                                                                                // here, so a root of another type fails with
                                                                                                                // ClassCastException only after every child was
                                                                                                                // found.
                                                                                                                return new ProfileDetailBinding2((LinearLayout) view, constraintContainer, dateText, timeText, addressText, infoGroup, arrowImage, avatarImage, genderImage, statusImage, titleBar, recyclerList, labelText, remarkText, nameText, ageText, cancelButton, hintText, valueText, footerText, submitButton, extraText, phoneText, divider1, divider2, divider3, divider4);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked example: if constraint_container and date_text are found but time_text is absent,
        // id still equals R.id.time_text, getResourceName returns its full package:id/time_text
        // form, and the message reads Missing required view with ID: followed by that name.
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so it propagates out of
        // both inflate overloads without any declared exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, not a child container.
        return rootLayout;
    }
}
