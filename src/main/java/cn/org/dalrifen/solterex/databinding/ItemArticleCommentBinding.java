/*
 * Binds the item_article_comment layout to fifteen typed fields under a ConstraintLayout root.
 * inflate builds the tree and calls bind, which resolves every child id in a fixed order. bind
 * either constructs the binding with all of them or throws on the first one it cannot find.
 * Because the constructor is private and all fields are final, a binding always holds a complete,
 * unchanging set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * Top container returned by getRoot; the other fields are its descendants, looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvWonder;

  @NonNull
  public final TextView tvYimi;

  private ItemArticleCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivComment, @NonNull ImageView ivMedal, @NonNull ImageView ivMemberLevel,
      @NonNull ImageView ivMore, @NonNull LinearLayout llReply, @NonNull TextView tvAuthor,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvHospital,
      @NonNull TextView tvNick, @NonNull TextView tvReply, @NonNull TextView tvSupport,
      @NonNull TextView tvWonder, @NonNull TextView tvYimi) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivMedal = ivMedal;
    this.ivMemberLevel = ivMemberLevel;
    this.ivMore = ivMore;
    this.llReply = llReply;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvHospital = tvHospital;
    this.tvNick = tvNick;
    this.tvReply = tvReply;
    this.tvSupport = tvSupport;
    this.tvWonder = tvWonder;
    this.tvYimi = tvYimi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent the root receives no layout parameters from a
    // container, so a caller that adds the view itself must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent;
    // otherwise bind would search and cast the parent.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order of the constructor arguments and the first null stops the search. A
    // layout missing both ivMedal and tvDate therefore reports only ivMedal.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llReply;
      // The lookup result is assigned to a LinearLayout variable, so a view of another type under
      // llReply fails here with ClassCastException instead of producing null.
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvWonder;
      TextView tvWonder = ViewBindings.findChildViewById(rootView, id);
      if (tvWonder == null) {
        break missingId;
      }

      id = R.id.tvYimi;
      TextView tvYimi = ViewBindings.findChildViewById(rootView, id);
      if (tvYimi == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found; the cast requires the view given to bind
      // to be a ConstraintLayout.
      return new ItemArticleCommentBinding((ConstraintLayout) rootView, ivAvatar, ivComment, ivMedal,
          ivMemberLevel, ivMore, llReply, tvAuthor, tvContent, tvDate, tvHospital, tvNick, tvReply,
          tvSupport, tvWonder, tvYimi);
    }
    // getResourceName gives the package-qualified name of the failing id, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
