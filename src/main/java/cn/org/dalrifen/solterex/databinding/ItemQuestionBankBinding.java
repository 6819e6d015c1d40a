/*
 * Binds the question-bank item layout item_question_bank, whose root is a RoundConstraintLayout
 * holding a lock image, an answer count text, a RoundTextView hint and a title. Callers go through
 * inflate or bind; bind looks up ivLock, tvAnswerNum, tvHint and tvTitle in that order and builds
 * the object only if all four are found. Every public field is therefore non-null for as long as
 * the object exists.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

/**
 * 题库主界面布局Item
 */
public final class ItemQuestionBankBinding implements ViewBinding {
    /**
     * Typed as RoundConstraintLayout, so bind requires that class as the root of any view it is
     * given.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final TextView tvAnswerNum;

    @NonNull
    public final RoundTextView tvHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only path to an instance, and it stores references to the views without
     * changing them.
     */
    private ItemQuestionBankBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull ImageView ivLock, @NonNull TextView tvAnswerNum, @NonNull RoundTextView tvHint,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.tvAnswerNum = tvAnswerNum;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent with a null parent makes addView throw NullPointerException, so a parent
        // is required in that case.
        View root = inflater.inflate(R.layout.item_question_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionBankBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // On any failed lookup, id keeps the id that failed; for example, a layout lacking only
        // tvHint breaks out after ivLock and tvAnswerNum were found, and the message names tvHint.
        missingId: {
            id = R.id.ivLock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tvAnswerNum;
            TextView tvAnswerNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerNum == null) {
                break missingId;
            }

            id = R.id.tvHint;
            // The result is cast to RoundTextView, so a plain TextView with this id fails with
            // ClassCastException rather than with the missing-view message.
            RoundTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the root cast throws
            // ClassCastException for any other root type.
            return new ItemQuestionBankBinding((RoundConstraintLayout) rootView, ivLock,
                    tvAnswerNum, tvHint, tvTitle);
        }
        // Resolves the failing id to a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
