/*
 * Binds the expandable catalog row layout. inflate creates the tree from
 * ksbd_item_detail_catalog_expend, and bind finds the arrow, number, title and indent views
 * beneath the LinearLayout root. A binding exists only when all four are found; otherwise bind
 * throws and names the first missing id, so callers can read the public fields without null
 * checks.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class KsbdItemDetailCatalogExpendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewIndent;

  private KsbdItemDetailCatalogExpendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull View viewIndent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.viewIndent = viewIndent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KsbdItemDetailCatalogExpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KsbdItemDetailCatalogExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ksbd_item_detail_catalog_expend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KsbdItemDetailCatalogExpendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivArrow, tvNum, tvTitle, viewIndent, and id is set before each one.
    // So if both tvNum and viewIndent are missing, the message names tvNum.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIndent;
      View viewIndent = ViewBindings.findChildViewById(rootView, id);
      if (viewIndent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new KsbdItemDetailCatalogExpendBinding((LinearLayout) rootView, ivArrow, tvNum,
          tvTitle, viewIndent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
