/*
 * Binds the ranking-list item layout item_rank_default, with a rank image, a CircleImageView
 * avatar and text views for duration, nickname and rank number. clContainer names the root itself,
 * so bind casts the root once and then looks up the five children in order, building the object
 * only when each one is present and otherwise throwing with the first missing id's resource name.
 * Instances keep no state beyond these final view references.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CircleImageView;

public final class ItemRankDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, exposed under a second name; it is not a nested container.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView imgRankNum;

    @NonNull
    public final CircleImageView sdvRankAvatar;

    @NonNull
    public final TextView tvRankDuration;

    @NonNull
    public final TextView tvRankNickname;

    @NonNull
    public final TextView tvRankNum;

    /**
     * Private so that only bind, after its null checks, can build an instance.
     */
    private ItemRankDefaultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ImageView imgRankNum,
            @NonNull CircleImageView sdvRankAvatar, @NonNull TextView tvRankDuration,
            @NonNull TextView tvRankNickname, @NonNull TextView tvRankNum) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.imgRankNum = imgRankNum;
        this.sdvRankAvatar = sdvRankAvatar;
        this.tvRankDuration = tvRankDuration;
        this.tvRankNickname = tvRankNickname;
        this.tvRankNum = tvRankNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent even when it is not attached; attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_rank_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankDefaultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is searched.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.img_rank_num;
            ImageView imgRankNum = ViewBindings.findChildViewById(rootView, id);
            if (imgRankNum == null) {
                break missingId;
            }

            id = R.id.sdv_rank_avatar;
            // The result is cast to CircleImageView; a view of another class under sdv_rank_avatar
            // fails with ClassCastException.
            CircleImageView sdvRankAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sdvRankAvatar == null) {
                break missingId;
            }

            id = R.id.tv_rank_duration;
            TextView tvRankDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvRankDuration == null) {
                break missingId;
            }

            id = R.id.tv_rank_nickname;
            TextView tvRankNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvRankNickname == null) {
                break missingId;
            }

            // If only tv_rank_num is missing, the four earlier lookups succeed and the break
            // leaves id at R.id.tv_rank_num, so the message names that view.
            id = R.id.tv_rank_num;
            TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRankNum == null) {
                break missingId;
            }

            return new ItemRankDefaultBinding((ConstraintLayout) rootView, clContainer, imgRankNum,
                    sdvRankAvatar, tvRankDuration, tvRankNickname, tvRankNum);
        }
        // getResourceName throws Resources.NotFoundException if the id cannot be resolved, which
        // replaces the missing-view exception below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
