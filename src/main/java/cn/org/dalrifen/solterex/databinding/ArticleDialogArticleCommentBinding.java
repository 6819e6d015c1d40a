/*
 * Wraps the article_dialog_article_comment layout, whose root is a ConstraintLayout. The holder
 * keeps typed references to its input, emoji, image, tag and author views. bind looks up each
 * child by id in a fixed order and stops at the first one that is missing, then throws with that
 * view's resource name. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, and then call bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.component.emoji.widget.EmojiComponentView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ArticleDialogArticleCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Points to the same object as the root, because bind assigns the root view to it directly.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EmojiComponentView ecvEmoji;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flInput;

  /**
   * A ConstraintLayout Group sets visibility and elevation together for the views it references.
   */
  @NonNull
  public final Group groupAnonymous;

  @NonNull
  public final Group groupIv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ArticleDialogArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull EmojiComponentView ecvEmoji, @NonNull EditText etInput,
      @NonNull FrameLayout flInput, @NonNull Group groupAnonymous, @NonNull Group groupIv,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEmoji, @NonNull ImageView ivImage,
      @NonNull ImageView ivInput, @NonNull ImageView ivTag,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvAuthor,
      @NonNull TextView tvHospital, @NonNull TextView tvSend, @NonNull TextView tvSwitch,
      @NonNull View view1) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ecvEmoji = ecvEmoji;
    this.etInput = etInput;
    this.flInput = flInput;
    this.groupAnonymous = groupAnonymous;
    this.groupIv = groupIv;
    this.ivDelete = ivDelete;
    this.ivEmoji = ivEmoji;
    this.ivImage = ivImage;
    this.ivInput = ivInput;
    this.ivTag = ivTag;
    this.sivAvatar = sivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvHospital = tvHospital;
    this.tvSend = tvSend;
    this.tvSwitch = tvSwitch;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent can still provide layout params, then adds the view by hand if
    // asked.
    View root = inflater.inflate(R.layout.article_dialog_article_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogArticleCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block and lands on the error path, with id holding the view that was
    // not found.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as clRoot, so it has no null check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The lookups run in this fixed order, so when several views are missing, only the first of
      // them is named in the exception.
      id = R.id.ecvEmoji;
      EmojiComponentView ecvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ecvEmoji == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flInput;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      // Group views are found by id like any other child.
      id = R.id.groupAnonymous;
      Group groupAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (groupAnonymous == null) {
        break missingId;
      }

      id = R.id.groupIv;
      Group groupIv = ViewBindings.findChildViewById(rootView, id);
      if (groupIv == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivInput;
      ImageView ivInput = ViewBindings.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // findChildViewById infers the return type from the variable, so a view of another class
      // with this id fails with ClassCastException rather than null.
      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // This is the last lookup; if it passes, every reference is non-null.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; it is passed
      // both as rootView and as clRoot.
      return new ArticleDialogArticleCommentBinding((ConstraintLayout) rootView, clContent, clRoot,
          ecvEmoji, etInput, flInput, groupAnonymous, groupIv, ivDelete, ivEmoji, ivImage, ivInput,
          ivTag, sivAvatar, tvAuthor, tvHospital, tvSend, tvSwitch, view1);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
