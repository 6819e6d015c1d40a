/*
 * Gives typed access to the LinearLayout root of R.layout.adapter_round_progress_card and its five
 * required children: a RoundProgressView, a ShapeableImageView and three TextViews. Both inflate
 * overloads end in bind, which checks progress_view, avatar_image, name_text, subtitle_text and
 * value_text in that order and throws on the first one missing, so any returned instance holds
 * only non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.RoundProgressView;

import com.google.android.material.imageview.ShapeableImageView;
import cn.org.dalrifen.solterex.R;

public final class RoundProgressCardBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RoundProgressView progressView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The three TextView arguments come in the order name, subtitle, value; swapping them still
     * compiles, so bind's call must stay aligned with this signature.
     */
    public RoundProgressCardBinding(@NonNull LinearLayout rootLayout, @NonNull RoundProgressView progressView, @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RoundProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so parent only supplies layout params; a true flag then attaches by
        // hand and requires parent to be non-null.
        View view = inflater.inflate(R.layout.adapter_round_progress_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RoundProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundProgressCardBinding bind(@NonNull View view) {
        // id tracks the lookup under way, so the message built at the end names the first view
        // that was not found.
        int id;
        id = R.id.progress_view;
        RoundProgressView progressView = (RoundProgressView) ViewBindings.findChildViewById(view, R.id.progress_view);
        if (progressView != null) {
            id = R.id.avatar_image;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.avatar_image);
            if (avatarImage != null) {
                id = R.id.name_text;
                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.name_text);
                if (nameText != null) {
                    id = R.id.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                    if (subtitleText != null) {
                        id = R.id.value_text;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                        if (valueText != null) {
                            // The root is cast to LinearLayout last, after all five children
                            // succeed, so a wrong root type surfaces as ClassCastException rather
                            // than the missing-view error.
                            return new RoundProgressCardBinding((LinearLayout) view, progressView, avatarImage, nameText, subtitleText, valueText);
                        }
                    }
                }
            }
        }
        // Example: with progress_view and avatar_image present but name_text absent, id equals
        // R.id.name_text when control leaves the nested checks, so the exception names name_text
        // and the last two ids are never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
