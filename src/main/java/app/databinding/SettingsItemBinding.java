/*
 * Binds a settings item with a RelativeLayout root to four nested RelativeLayouts, a title and a
 * description TextView, an agreement CheckBox and a WebView. inflate builds the layout detached,
 * attaches it on request, and hands the root to bind. bind checks the eight children in the order
 * first, second, title, third, checkbox, fourth, description, WebView, raises a
 * NullPointerException for the first one missing, and only then casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class SettingsItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    /**
     * Looked up under settings_title_text, not title_text, so renaming that id in the layout needs
     * the lookup in bind changed to match.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final RelativeLayout fourthLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final WebView webView;

    /**
     * The constructor assigns without checking; the views are verified only when the binding is
     * built through bind.
     */
    public SettingsItemBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout firstLayout,
            @NonNull RelativeLayout secondLayout, @NonNull TextView titleText,
            @NonNull RelativeLayout thirdLayout, @NonNull CheckBox agreeCheckBox,
            @NonNull RelativeLayout fourthLayout, @NonNull TextView descriptionText,
            @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.thirdLayout = thirdLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.fourthLayout = fourthLayout;
        this.descriptionText = descriptionText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so inflate returns the item root itself; addView below attaches only
        // when attachToParent is true, which requires a non-null parent.
        View view = inflater.inflate(R.layout.settings_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SettingsItemBinding bind(@NonNull View view) {
        // id is assigned only on the failure path and builds the message; getResourceName returns
        // the name in the form package:id/entry.
        int id = 0;
        // Lookups search the root's descendants, so these layouts may sit at any depth; each cast
        // requires the view under that id to be a RelativeLayout or subclass.
        RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.first_layout);
        if (firstLayout == null) {
            id = R.id.first_layout;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.second_layout);
        if (secondLayout == null) {
            id = R.id.second_layout;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.settings_title_text);
        if (titleText == null) {
            id = R.id.settings_title_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        RelativeLayout thirdLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.third_layout);
        if (thirdLayout == null) {
            id = R.id.third_layout;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // If both agree_check_box and web_view are missing, the message names agree_check_box,
        // since binding stops at the first failed lookup.
        CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.agree_check_box);
        if (agreeCheckBox == null) {
            id = R.id.agree_check_box;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        RelativeLayout fourthLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.fourth_layout);
        if (fourthLayout == null) {
            id = R.id.fourth_layout;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.description_text);
        if (descriptionText == null) {
            id = R.id.description_text;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView == null) {
            id = R.id.web_view;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // A root that is not a RelativeLayout fails here with ClassCastException, after all eight
        // children have been found.
        return new SettingsItemBinding((RelativeLayout) view, firstLayout, secondLayout, titleText, thirdLayout, agreeCheckBox, fourthLayout, descriptionText, webView);
    }
}
