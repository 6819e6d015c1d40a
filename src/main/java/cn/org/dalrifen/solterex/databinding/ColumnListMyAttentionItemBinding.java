/*
 * Binds the my-attention column list row: inflate builds the layout and optionally adds it to a
 * parent, and bind finds the two logos, the red dot view and the title by id before wrapping them
 * with the ConstraintLayout root. Every field is final and set once, so a binding stays tied to
 * the views of one inflated row.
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

public final class ColumnListMyAttentionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColumnTypeLogo;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as plain View, so any view type under that id satisfies the lookup.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvTitle;

  private ColumnListMyAttentionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColumnTypeLogo, @NonNull ImageView ivLogo, @NonNull View redDot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColumnTypeLogo = ivColumnTypeLogo;
    this.ivLogo = ivLogo;
    this.redDot = redDot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnListMyAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnListMyAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; adding the row to it is done by addView below
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.column_list_my_attention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnListMyAttentionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is ivColumnTypeLogo, ivLogo, redDot, tvTitle; a row missing ivLogo breaks at the
    // second lookup and the error names ivLogo, with redDot and tvTitle left unchecked.
    missingId: {
      id = R.id.ivColumnTypeLogo;
      ImageView ivColumnTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivColumnTypeLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ColumnListMyAttentionItemBinding((ConstraintLayout) rootView, ivColumnTypeLogo,
          ivLogo, redDot, tvTitle);
    }
    // The message is built from the resource name, so it reads with the entry name rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
