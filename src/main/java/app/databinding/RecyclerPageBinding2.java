/*
 * Binds the views of the recycler_page layout to typed fields so callers can reach them without
 * repeated lookups. inflate adds that layout's views to a parent group and then binds the parent.
 * bind checks eight required children in a fixed order and returns a binding only when all are
 * present. Otherwise it throws and names the first id it could not find. The root stays whatever
 * view bind was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RecyclerPageBinding2 implements ViewBinding {
    /**
     * The view passed to bind; through inflate this is the parent group that received the layout's
     * views.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Declared as the project's RoundTextView, so bind casts to that type and fails with
     * ClassCastException if the layout puts a plain TextView under this id.
     */
    @NonNull
    public final RoundTextView leadingAction;

    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue1;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final TextView tvValue3;

    @NonNull
    public final View viewBottom;

    /**
     * Arguments are assigned in this order; four TextView parameters sit next to each other, so
     * swapping two of them in a call would compile and silently mix up the fields.
     */
    public RecyclerPageBinding2(@NonNull View view, @NonNull ImageView imageView, @NonNull RoundTextView roundTextView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view2) {
        this.rootView = view;
        this.ivIcon = imageView;
        this.leadingAction = roundTextView;
        this.rvMain = recyclerView;
        this.tvTitle = textView;
        this.tvValue1 = textView2;
        this.tvValue2 = textView3;
        this.tvValue3 = textView4;
        this.viewBottom = view2;
    }

    @NonNull
    public static RecyclerPageBinding2 bind(@NonNull View view) {
        // id is updated before each lookup. If the rv_main lookup returns null, the chain stops
        // with id set to R.id.rv_main, and the message reports that name even though the views
        // after it were never checked.
        int id = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (imageView != null) {
            id = R.id.leading_action;
            RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, R.id.leading_action);
            if (roundTextView != null) {
                id = R.id.rv_main;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_main);
                if (recyclerView != null) {
                    id = R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView != null) {
                        id = R.id.tv_value_1;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_1);
                        if (textView2 != null) {
                            id = R.id.tv_value_2;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_2);
                            if (textView3 != null) {
                                id = R.id.tv_value_3;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_3);
                                if (textView4 != null) {
                                    id = R.id.view_bottom;
                                    // Kept as a plain View, so no cast is needed and any view type
                                    // under this id is accepted.
                                    View bottomView = ViewBindings.findChildViewById(view, R.id.view_bottom);
                                    if (bottomView != null) {
                                        // Only reached once all eight lookups have returned
                                        // non-null.
                                        return new RecyclerPageBinding2(view, imageView, roundTextView, recyclerView, textView, textView2, textView3, textView4, bottomView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the missing child through its resource name instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerPageBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The inflate overload with a root and no flag attaches the layout to viewGroup, so
            // bind must search the parent instead of the new views.
            layoutInflater.inflate(R.layout.recycler_page, viewGroup);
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
