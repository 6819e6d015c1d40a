/*
 * Holds typed references to the views of one chat-input layout. bind searches the given root for
 * each required child by resource ID, in a fixed order. Only when every child is found does it
 * pass them to the constructor, which stores them in final fields. Both inflate overloads create
 * the layout and then go through bind, so every instance passes the same checks. The first lookup
 * that returns null ends the scan, and a NullPointerException names that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.component.emoji.widget.EmojiComponentView;
import cn.org.dalrifen.solterex.view.customview.SafeDragEditText;

import com.google.android.material.imageview.ShapeableImageView;

public final class ChatInputBinding implements ViewBinding {
    /**
     * The layout's root view, reached through getRoot. bind passes the same cast root for this
     * field and for containerLayout, so both refer to one object.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout found by ID under the root, so unlike containerLayout it is a separate
     * child view.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout containerLayout;

    @androidx.annotation.NonNull
    public final EmojiComponentView emojiView;

    @androidx.annotation.NonNull
    public final SafeDragEditText inputText;

    @androidx.annotation.NonNull
    public final FrameLayout frame;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * the grouped views can be shown or hidden together. group2 works the same way for its own
     * set.
     */
    @androidx.annotation.NonNull
    public final Group group;

    @androidx.annotation.NonNull
    public final Group group2;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final ImageView imageView2;

    @androidx.annotation.NonNull
    public final ImageView imageView4;

    @androidx.annotation.NonNull
    public final ImageView imageView5;

    @androidx.annotation.NonNull
    public final ImageView imageView6;

    @androidx.annotation.NonNull
    public final ShapeableImageView logoImage;

    @androidx.annotation.NonNull
    public final TextView textView5;

    @androidx.annotation.NonNull
    public final TextView textView7;

    @androidx.annotation.NonNull
    public final TextView textView8;

    @androidx.annotation.NonNull
    public final TextView textView9;

    @androidx.annotation.NonNull
    public final View view;

    /**
     * Stores the views as given and checks nothing, so a caller building an instance without bind
     * must supply non-null views itself, as the annotations require.
     */
    public ChatInputBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout contentLayout,
            @androidx.annotation.NonNull ConstraintLayout containerLayout,
            @androidx.annotation.NonNull EmojiComponentView emojiView,
            @androidx.annotation.NonNull SafeDragEditText inputText,
            @androidx.annotation.NonNull FrameLayout frame,
            @androidx.annotation.NonNull Group group,
            @androidx.annotation.NonNull Group group2,
            @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull ImageView imageView2,
            @androidx.annotation.NonNull ImageView imageView4,
            @androidx.annotation.NonNull ImageView imageView5,
            @androidx.annotation.NonNull ImageView imageView6,
            @androidx.annotation.NonNull ShapeableImageView logoImage,
            @androidx.annotation.NonNull TextView textView5,
            @androidx.annotation.NonNull TextView textView7,
            @androidx.annotation.NonNull TextView textView8,
            @androidx.annotation.NonNull TextView textView9,
            @androidx.annotation.NonNull View view) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.emojiView = emojiView;
        this.inputText = inputText;
        this.frame = frame;
        this.group = group;
        this.group2 = group2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.logoImage = logoImage;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.view = view;
    }

    @androidx.annotation.NonNull
    public static ChatInputBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out of it to the error path below, skipping the
        // constructor call. A run where every lookup succeeds returns from inside and never
        // reaches that path.
        missingId:
        {
            // The ID is held in a local before each lookup because the error path reads it after
            // the break to find out which view was missing.
            id = 2131296478;
            ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root itself becomes containerLayout by a cast rather than a lookup. A root that
            // is not a ConstraintLayout throws ClassCastException here, but only once
            // contentLayout has been found.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = 2131296611;
            EmojiComponentView emojiView = ViewFinder.findChildViewById(rootView, id);
            if (emojiView == null) {
                break missingId;
            }

            id = 2131296631;
            SafeDragEditText inputText = ViewFinder.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = 2131296679;
            FrameLayout frame = ViewFinder.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131296776;
            Group group = ViewFinder.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = 2131296787;
            Group group2 = ViewFinder.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = 2131296971;
            ImageView imageView = ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296977;
            ImageView imageView2 = ViewFinder.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131296997;
            ImageView imageView4 = ViewFinder.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = 2131297001;
            ImageView imageView5 = ViewFinder.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = 2131297053;
            ImageView imageView6 = ViewFinder.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = 2131297607;
            ShapeableImageView logoImage = ViewFinder.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = 2131297804;
            TextView textView5 = ViewFinder.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = 2131297932;
            TextView textView7 = ViewFinder.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = 2131298054;
            TextView textView8 = ViewFinder.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = 2131298072;
            TextView textView9 = ViewFinder.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = 2131298432;
            View view = ViewFinder.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ChatInputBinding((ConstraintLayout) rootView, contentLayout, containerLayout,
                    emojiView, inputText, frame, group, group2, imageView, imageView2, imageView4,
                    imageView5, imageView6, logoImage, textView5, textView7, textView8, textView9,
                    view);
        }
        // Example: if every lookup succeeds up to inputText and that one returns null, id still
        // holds the inputText ID. getResourceName turns it into a name of the form
        // package:type/entry, and the exception message is the fixed prefix followed by that name.
        // An ID with no resource entry would make getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the inflater has no parent to generate LayoutParams for the root, and
     * the view is left unattached.
     */
    @androidx.annotation.NonNull
    public static ChatInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ChatInputBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that parent, when given, only supplies LayoutParams.
        // The view is added by hand afterwards if attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(2131492980, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the new root is already
        // attached to parent.
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
