/*
 * Wraps a layout whose root is a LinearLayout and gives typed, non-null references to the views
 * inside it. inflate loads the layout, adds it to a parent if asked, and hands the root to bind.
 * bind casts the root, then looks up four child views by id, and builds the binding only when
 * every lookup succeeds. A caller therefore never holds a partly filled binding.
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

import cn.org.dalrifen.solterex.view.customview.AttentionHeaderHorizontalRecyclerView;

public final class AttentionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AttentionHeaderHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View divider;

  public AttentionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull AttentionHeaderHorizontalRecyclerView recyclerView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, so bind always gets the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493208, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionHeaderBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          // The root is cast, not looked up, because findChildViewById searches only below the
          // root. A root of another type throws ClassCastException here.
          LinearLayout linearLayout = (LinearLayout) rootView;
      // id is set before each lookup so that, after a break, it holds the first id that was not
      // found. Views after that one are never checked.
      id = 2131297498;
      AttentionHeaderHorizontalRecyclerView recyclerView =
              (AttentionHeaderHorizontalRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
          break missingId;
      }
      id = 2131297833;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
          break missingId;
      }
      id = 2131297908;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
          break missingId;
      }
      id = 2131298458;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
          break missingId;
      }

      return new AttentionHeaderBinding(linearLayout, linearLayout, recyclerView, textView1,
              textView2, divider);
      }
      // Reached only through a break above; turns the failing id into its resource name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
