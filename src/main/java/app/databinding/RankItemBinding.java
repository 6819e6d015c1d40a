/*
 * Collects ten named children of the rank_item row into one holder rooted at a ConstraintLayout: a
 * button, a nested content layout, three images, the rank view and four text views. bind looks
 * them up in constructor order and stops at the first absent one, throwing with its resource name.
 * The inflate methods only build the tree and defer to bind, so both inflate paths go through the
 * same checks.
 */
package app.databinding;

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

import app.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RankView;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * A second ConstraintLayout inside the row, separate from rootView, which is the row's top
   * element.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIron;

  @NonNull
  public final ImageView ivNumberIron;

  @NonNull
  public final RankView rank;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final DSTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  public RankItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout content, @NonNull ImageView ivAvatar, @NonNull ImageView ivIron,
      @NonNull ImageView ivNumberIron, @NonNull RankView rank, @NonNull TextView tvDepart,
      @NonNull DSTextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivIron = ivIron;
    this.ivNumberIron = ivNumberIron;
    this.rank = rank;
    this.tvDepart = tvDepart;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If btn and content exist
      // but ivAvatar does not, the exception names the iv_avatar id and nothing after it is
      // searched.
      id = R.id.btn;
      Button btn = ViewFinder.findView(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The content layout and the name view use literal ids, so the layout must assign exactly
      // those values for the lookups to find them.
      id = 2131296500;
      ConstraintLayout content = ViewFinder.findView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_iron;
      ImageView ivIron = ViewFinder.findView(rootView, id);
      if (ivIron == null) {
        break missingId;
      }

      id = R.id.iv_number_iron;
      ImageView ivNumberIron = ViewFinder.findView(rootView, id);
      if (ivNumberIron == null) {
        break missingId;
      }

      id = R.id.rank;
      RankView rank = ViewFinder.findView(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = ViewFinder.findView(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = 2131298172;
      // The result is assigned to a DSTextView, so a view of another type under this id fails with
      // a ClassCastException instead of being reported as missing.
      DSTextView tvName = ViewFinder.findView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewFinder.findView(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewFinder.findView(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast requires the row's top element to be a ConstraintLayout.
      return new RankItemBinding((ConstraintLayout) rootView, btn, content, ivAvatar, ivIron,
          ivNumberIron, rank, tvDepart, tvName, tvNumber, tvPrice);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return RankItemBinding.inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent-based layout params, then added only when attachToParent is
    // true; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
