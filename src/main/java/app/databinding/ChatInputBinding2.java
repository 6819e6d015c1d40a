/*
 * Holds typed references to the views of the chat_input layout so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout detached, optionally adds it to a
 * parent, and then hands it to bind. bind finds each of eight child views by id and builds the
 * binding, casting the root view itself to LinearLayout and keeping it as root. All fields are
 * final and set only by the constructor, so a binding always refers to the one view tree it was
 * built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.R;

public final class ChatInputBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final KPSwitchRootLinearLayout keyboardRoot;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final BaseTitleTextView titleView;

    /**
     * Takes the views in a different order from the field declarations; bind passes them by
     * position, so reordering these parameters requires the matching change at the call in bind.
     */
    public ChatInputBinding2(@NonNull final LinearLayout root, @NonNull final BaseTitleTextView titleView,
        @NonNull final EditText inputEdit, @NonNull final FrameLayout frame, @NonNull final ImageView image,
        @NonNull final LinearLayout panel, @NonNull final KPSwitchRootLinearLayout keyboardRoot,
        @NonNull final ImageView sendIcon, @NonNull final ScrollView scrollView) {
        this.root = root;
        this.titleView = titleView;
        this.inputEdit = inputEdit;
        this.frame = frame;
        this.image = image;
        this.panel = panel;
        this.keyboardRoot = keyboardRoot;
        this.sendIcon = sendIcon;
        this.scrollView = scrollView;
    }

    @NonNull
    public static ChatInputBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // Inflating against the real parent with attachToRoot false lets the parent supply layout
        // params for the root while the attach step stays separate; when attachToParent is true,
        // parent must be non-null or addView throws.
        final View root = inflater.inflate(R.layout.chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputBinding2 bind(@NonNull final View rootView) {
        // id holds the id of the most recent lookup, so after a break it names the view that was
        // not found.
        int id;
        // Each lookup that returns null breaks out of this block, skipping the return and falling
        // through to the exception below; lookups run in order and stop at the first missing view.
        missingId: {
            id = R.id.title_view;
            final BaseTitleTextView titleView = (BaseTitleTextView)ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.input_edit;
            final EditText inputEdit = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.frame;
            final FrameLayout frame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.image;
            final ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.panel;
            final LinearLayout panel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.keyboard_root;
            final KPSwitchRootLinearLayout keyboardRoot = (KPSwitchRootLinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (keyboardRoot == null) {
                break missingId;
            }

            id = R.id.send_icon;
            final ImageView sendIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (sendIcon == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            final ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
            // throws ClassCastException here, after all eight children were found.
            return new ChatInputBinding2((LinearLayout)rootView, titleView, inputEdit, frame, image, panel,
                keyboardRoot, sendIcon, scrollView);
        }
        // getResourceName gives the full package:type/entry form; for example, if the input field
        // is absent, the first lookup succeeds, id is left at R.id.input_edit, and the message
        // ends in id/input_edit.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
