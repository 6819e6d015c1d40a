/*
 * Inflates or wraps the item_upload_drug_record layout and holds its root ConstraintLayout, one
 * image view and two text views as final fields. Both inflate overloads end in bind, which looks
 * up each child by ID and builds the object only when all three are found, so a constructed
 * binding never holds a null view.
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

public final class ItemUploadDrugRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRatify;

  private ItemUploadDrugRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDate, @NonNull TextView tvRatify) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvRatify = tvRatify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadDrugRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadDrugRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params for the root, while the explicit
    // addView below does the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_upload_drug_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadDrugRecordBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID looked up last, so a break leaves the first missing view's ID; if tvDate is
    // absent, the ivIcon check passes, id becomes R.id.tvDate and the message names that resource.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRatify;
      TextView tvRatify = ViewBindings.findChildViewById(rootView, id);
      if (tvRatify == null) {
        break missingId;
      }

      return new ItemUploadDrugRecordBinding((ConstraintLayout) rootView, ivIcon, tvDate,
          tvRatify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
