/*
 * Binds the views of the live-apply screen's layout to typed fields, so callers reach each child
 * without looking it up again. Both inflate overloads inflate the layout and hand the result to
 * bind, and callers with an already inflated view can call bind directly. bind looks up five
 * required children in a fixed order and builds the holder only when every one is found; otherwise
 * it throws and names the first missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.herewhite.sdk.WhiteboardView;

public final class ActivityLiveApplyBinding implements ViewBinding {
    /**
     * Outermost view of the layout, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnApplyJoinLive;

    @NonNull
    public final BaseTitleView btvTitle;

    @NonNull
    public final ImageView ivLiving;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final WhiteboardView whiteboardView;

    private ActivityLiveApplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button button, @NonNull BaseTitleView baseTitleView, @NonNull ImageView imageView,
            @NonNull TextView textView, @NonNull WhiteboardView whiteboardView) {
        this.rootView = rootView;
        this.btnApplyJoinLive = button;
        this.btvTitle = baseTitleView;
        this.ivLiving = imageView;
        this.tvDescription = textView;
        this.whiteboardView = whiteboardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveApplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the returned root has no parent and no layout params taken
        // from a parent until a caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLiveApplyBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent goes to the inflater only so it can build layout params from it. attachToRoot
        // is false so the inflated root comes back instead of the parent. Attaching happens by
        // hand below when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_live_apply, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityLiveApplyBinding bind(@NonNull View view) {
        // i is set to each id just before that id is looked up. When a lookup returns null, the
        // exception below therefore names exactly the view that was missing.
        int i = R.id.btnApplyJoinLive;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnApplyJoinLive);
        if (button != null) {
            i = R.id.btvTitle;
            BaseTitleView baseTitleView = (BaseTitleView) ViewBindings.findChildViewById(view, R.id.btvTitle);
            if (baseTitleView != null) {
                i = R.id.ivLiving;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLiving);
                if (imageView != null) {
                    i = R.id.tvDescription;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                    if (textView != null) {
                        i = R.id.whiteboardView;
                        WhiteboardView whiteboardView = (WhiteboardView) ViewBindings.findChildViewById(view, R.id.whiteboardView);
                        if (whiteboardView != null) {
                            // The passed view itself becomes the root, so it must be a
                            // ConstraintLayout or the cast throws ClassCastException.
                            return new ActivityLiveApplyBinding((ConstraintLayout) view,
                                    button, baseTitleView, imageView, textView, whiteboardView);
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; later lookups are skipped and no holder is
        // built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
