/*
 * Binds the contents_account_desc_view layout. inflate builds the tree, and bind looks up six
 * required children by id and stores them, with the ConstraintLayout root, in a holder whose
 * fields are final. Both inflate overloads end in bind, so every instance passes the same checks.
 * A missing child throws a NullPointerException that names its resource, and a root of another
 * type fails the cast. Field names do not match the ids: loadingIcon is R.id.iv_account_icon, and
 * payButton is R.id.tv_account_trans.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ConstraintGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final TextView loadingDesc;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final View divider;

  public ConstraintGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ImageView loadingIcon,
      @NonNull TextView loadingTitle, @NonNull TextView loadingDesc,
      @NonNull TextView payButton, @NonNull View divider) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.loadingIcon = loadingIcon;
    this.loadingTitle = loadingTitle;
    this.loadingDesc = loadingDesc;
    this.payButton = payButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params, and the view is
    // added only below. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.contents_account_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintGroupBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in field order, so when several are absent the first in this sequence is
      // reported. For example, if iv_account_icon and tv_account_title are both missing, the error
      // names iv_account_icon.
      id = R.id.pnl_info_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_account_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_money;
      TextView loadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (loadingDesc == null) {
        break missingId;
      }

      id = R.id.tv_account_trans;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.account_bottom_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's top view to be
      // a ConstraintLayout.
      return new ConstraintGroupBinding((ConstraintLayout) rootView, contentGroup, loadingIcon,
          loadingTitle, loadingDesc, payButton, divider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It is
    // computed only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
