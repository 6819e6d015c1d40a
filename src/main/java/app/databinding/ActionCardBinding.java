/*
 * Wraps an inflated card layout whose root is a RoundConstraintLayout and exposes its eight
 * required child views as final fields. Both inflate overloads end in bind, and callers that
 * already hold the root view can call bind directly. bind resolves every child once and fails on
 * the first one it cannot find, so a binding object that exists always has all fields set and
 * later access is a plain field read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ActionCardBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to the layout's root type; getRoot returns it
     * unchanged.
     */
    @NonNull
    public final RoundConstraintLayout root;

    @NonNull
    public final Group groupView;

    @NonNull
    public final RoundTextView primaryButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final RoundTextView secondaryButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final RoundFrameLayout contentFrame;

    /**
     * Stores the references as given and checks nothing; bind is the path that confirms each view
     * was found before calling this.
     */
    public ActionCardBinding(@NonNull RoundConstraintLayout root, @NonNull Group groupView,
                             @NonNull RoundTextView primaryButton, @NonNull TextView nameText, @NonNull TextView idText,
                             @NonNull RoundTextView secondaryButton, @NonNull TextView statusText, @NonNull View separatorView,
                             @NonNull RoundFrameLayout contentFrame) {
        this.root = root;
        this.groupView = groupView;
        this.primaryButton = primaryButton;
        this.nameText = nameText;
        this.idText = idText;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.separatorView = separatorView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout params declared on the XML root, and the
        // view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attachToRoot stays false so that attaching happens once, through the addView below.
        View root = inflater.inflate(2131493289, parent, false);
        // Passing true requires a non-null parent, otherwise addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id;
        // Lookups run in the order written, so when several views are absent only the first is
        // reported; a break skips the return and falls through to the throw after the block.
        missingId: {
            id = 2131296775;
            Group groupView = (Group) ViewBindings.findChildViewById(rootView, 2131296775);
            if (groupView == null) {
                break missingId;
            }
            id = 2131297459;
            RoundTextView primaryButton = (RoundTextView) ViewBindings.findChildViewById(rootView, 2131297459);
            if (primaryButton == null) {
                break missingId;
            }
            id = 2131297790;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131297790);
            if (nameText == null) {
                break missingId;
            }
            id = 2131297875;
            TextView idText = (TextView) ViewBindings.findChildViewById(rootView, 2131297875);
            if (idText == null) {
                break missingId;
            }
            id = 2131297880;
            RoundTextView secondaryButton = (RoundTextView) ViewBindings.findChildViewById(rootView, 2131297880);
            if (secondaryButton == null) {
                break missingId;
            }
            id = 2131298083;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131298083);
            if (statusText == null) {
                break missingId;
            }
            id = 2131298364;
            View separatorView = ViewBindings.findChildViewById(rootView, 2131298364);
            if (separatorView == null) {
                break missingId;
            }
            id = 2131298379;
            RoundFrameLayout contentFrame = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, 2131298379);
            if (contentFrame == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast comes last, so a root
            // of the wrong type throws ClassCastException only after every child was found.
            return new ActionCardBinding((RoundConstraintLayout) rootView,
                    groupView,
                    primaryButton,
                    nameText,
                    idText,
                    secondaryButton,
                    statusText,
                    separatorView,
                    contentFrame);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
