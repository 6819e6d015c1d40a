/*
 * Binds a RelativeLayout-rooted layout and exposes seven child views plus contentLayout, which is
 * the root itself rather than a looked-up child. Either inflate overload builds the view hierarchy
 * and hands it to bind. bind walks the required ids in a fixed order and aborts with an exception
 * naming the first one that is absent. The result is a binding whose fields are all non-null
 * references into one hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

public final class CardRelativeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Refers to the same object as root, because bind casts rootView for both.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final DSTextView titleText;

    @NonNull
    public final KeyWordsTextView keywordsText;

    @NonNull
    public final KeyWordsTextView summaryText;

    @NonNull
    public final DSTextView dateText;

    /**
     * Does no checking of its own; the contentLayout argument is expected to be the root, as bind
     * passes it.
     */
    public CardRelativeBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frameLayout,
                               @NonNull ImageView imageView, @NonNull RelativeLayout contentLayout, @NonNull ImageView iconView,
                               @NonNull DSTextView titleText, @NonNull KeyWordsTextView keywordsText,
                               @NonNull KeyWordsTextView summaryText, @NonNull DSTextView dateText) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.keywordsText = keywordsText;
        this.summaryText = summaryText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately, and attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(2131492958, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRelativeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // A break sends control past the return to the throw, so only the first absent view in
        // this order is reported.
        missingId: {
            id = 2131296696;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296696);
            if (frameLayout == null) {
                break missingId;
            }
            id = 2131297103;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131297103);
            if (imageView == null) {
                break missingId;
            }
            // Not a lookup, so it can never be missing; if rootView is not a RelativeLayout this
            // cast throws ClassCastException after frameLayout and imageView were found but before
            // iconView and the later ids are checked.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            id = 2131297538;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131297538);
            if (iconView == null) {
                break missingId;
            }
            id = 2131298149;
            DSTextView titleText = (DSTextView) ViewBindings.findChildViewById(rootView, 2131298149);
            if (titleText == null) {
                break missingId;
            }
            id = 2131298158;
            KeyWordsTextView keywordsText = (KeyWordsTextView) ViewBindings.findChildViewById(rootView, 2131298158);
            if (keywordsText == null) {
                break missingId;
            }
            id = 2131298323;
            KeyWordsTextView summaryText = (KeyWordsTextView) ViewBindings.findChildViewById(rootView, 2131298323);
            if (summaryText == null) {
                break missingId;
            }
            id = 2131298328;
            DSTextView dateText = (DSTextView) ViewBindings.findChildViewById(rootView, 2131298328);
            if (dateText == null) {
                break missingId;
            }

            // rootView is cast a second time for root, so root and contentLayout end up as the
            // same object.
            return new CardRelativeBinding((RelativeLayout) rootView,
                    frameLayout,
                    imageView,
                    contentLayout,
                    iconView,
                    titleText,
                    keywordsText,
                    summaryText,
                    dateText);
        }
        // getResourceName resolves the id still held from the failed step into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
