/*
 * Binds the views of the progress_item layout after that layout has been inflated into a parent
 * group. inflate attaches the layout's views to the parent and passes that parent to bind. bind
 * looks up six required child views by id, one at a time, and stops at the first one it cannot
 * find. The parent passed in, not a view from the layout, becomes the binding's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ProgressItemBinding implements ViewBinding {
    /**
     * Holds the exact view given to bind; when built through inflate this is the caller's parent
     * group.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout iconRoot;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final ProgressBar simpleProgressBar;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final LinearLayout widgetRoot;

    /**
     * Stores the references without checking them; bind is the path that confirms each one exists
     * before calling this.
     */
    public ProgressItemBinding(@NonNull View view, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout) {
        this.rootView = view;
        this.iconRoot = frameLayout;
        this.itemIcon = imageView;
        this.simpleProgressBar = progressBar;
        this.itemTitle = textView;
        this.tvValue = textView2;
        this.widgetRoot = linearLayout;
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so if a lookup fails the exception names that
        // first missing view and not a later one.
        int id = R.id.icon_root;
        // The cast throws ClassCastException instead of the NullPointerException below if a view
        // with this id has a different type.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.icon_root);
        if (frameLayout != null) {
            id = R.id.item_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.item_icon);
            if (imageView != null) {
                id = R.id.simple_progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.simple_progress_bar);
                if (progressBar != null) {
                    id = R.id.item_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                    if (textView != null) {
                        id = R.id.tv_value;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                        if (textView2 != null) {
                            id = R.id.widget_root;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.widget_root);
                            if (linearLayout != null) {
                                return new ProgressItemBinding(view, frameLayout, imageView, progressBar, textView, textView2, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a
        // readable package:id/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root and no attach flag, the inflated views are added to viewGroup,
            // which is why the parent itself is bound next.
            layoutInflater.inflate(R.layout.progress_item, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
