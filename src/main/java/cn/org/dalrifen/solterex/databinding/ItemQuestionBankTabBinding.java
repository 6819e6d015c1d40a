/*
 * Binds item_question_bank_tab, a layout exposed only through its ConstraintLayout root; there are
 * no child fields, so bind just null-checks and casts the view it is given.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

/**
 * 题库tab Item布局
 */
public final class ItemQuestionBankTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemQuestionBankTabBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionBankTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionBankTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-bind path as the other bindings; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_question_bank_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionBankTabBinding bind(@NonNull View rootView) {
        // Enforces the @NonNull contract at runtime, since the annotation alone does not stop a
        // null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout; no children are
        // checked, so any such root is accepted.
        return new ItemQuestionBankTabBinding((ConstraintLayout) rootView);
    }
}
