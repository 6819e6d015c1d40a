/*
 * View binding for the act_about layout. inflate builds the view tree from the layout resource,
 * and bind looks up each of nine required children by id and hands them, with the root, to the
 * private constructor. The root is cast to LinearLayout and returned by getRoot, while the
 * children are public final fields that callers use directly. A lookup that finds nothing ends the
 * bind with a NullPointerException naming the missing resource, so the layout file and this class
 * must agree on ids and view types.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTextItemView;

public final class ActAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ProfileTextItemView itemGoToStart;

    @NonNull
    public final ImageView ivSettingLogo;

    @NonNull
    public final DSTextView privacy;

    @NonNull
    public final ProfileTextItemView ptivConduct;

    @NonNull
    public final ProfileTextItemView ptivDeveloper;

    @NonNull
    public final ProfileTextItemView ptivUpdate;

    @NonNull
    public final DSTextView term;

    @NonNull
    public final DSTextView tips;

    @NonNull
    public final BaseTitleView titlebarAbout;

    private ActAboutBinding(@NonNull LinearLayout rootLayout, @NonNull ProfileTextItemView itemGoToStart, @NonNull ImageView ivSettingLogo, @NonNull DSTextView privacy, @NonNull ProfileTextItemView ptivConduct, @NonNull ProfileTextItemView ptivDeveloper, @NonNull ProfileTextItemView ptivUpdate, @NonNull DSTextView term, @NonNull DSTextView tips, @NonNull BaseTitleView titlebarAbout) {
        this.rootLayout = rootLayout;
        this.itemGoToStart = itemGoToStart;
        this.ivSettingLogo = ivSettingLogo;
        this.privacy = privacy;
        this.ptivConduct = ptivConduct;
        this.ptivDeveloper = ptivDeveloper;
        this.ptivUpdate = ptivUpdate;
        this.term = term;
        this.tips = tips;
        this.titlebarAbout = titlebarAbout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters on the layout's root element are not resolved against
        // any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root itself, which
        // bind needs, rather than the parent; attaching happens manually below.
        View root = inflater.inflate(R.layout.act_about, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must supply a non-null parent, since addView
            // is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAboutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the lookup in progress, so a break out of this labeled block
        // leaves it naming the first view that was not found; the constructor runs only when all
        // nine lookups succeed.
        missingId: {
            id = R.id.item_go_to_start;
            ProfileTextItemView itemGoToStart = ViewBindings.findChildViewById(rootView, id);
            if (itemGoToStart == null) {
                break missingId;
            }

            id = R.id.iv_setting_logo;
            // Each lookup is typed by the local it is assigned to, so a view with this id but a
            // different class fails with ClassCastException rather than reaching the missing-id
            // path.
            ImageView ivSettingLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingLogo == null) {
                break missingId;
            }

            id = R.id.privacy;
            DSTextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.ptivConduct;
            ProfileTextItemView ptivConduct = ViewBindings.findChildViewById(rootView, id);
            if (ptivConduct == null) {
                break missingId;
            }

            id = R.id.ptivDeveloper;
            ProfileTextItemView ptivDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (ptivDeveloper == null) {
                break missingId;
            }

            id = R.id.ptivUpdate;
            ProfileTextItemView ptivUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ptivUpdate == null) {
                break missingId;
            }

            id = R.id.term;
            DSTextView term = ViewBindings.findChildViewById(rootView, id);
            if (term == null) {
                break missingId;
            }

            id = R.id.tips;
            DSTextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.titlebar_about;
            BaseTitleView titlebarAbout = ViewBindings.findChildViewById(rootView, id);
            if (titlebarAbout == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so binding a tree whose root is another type
            // throws ClassCastException at this point.
            return new ActAboutBinding((LinearLayout) rootView, itemGoToStart, ivSettingLogo, privacy,
                    ptivConduct, ptivDeveloper, ptivUpdate, term, tips, titlebarAbout);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows the readable id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
