/*
 * Binds a complaint form whose root is a ConstraintLayout. inflate turns the layout into views and
 * passes the root to bind, which resolves the form's child views by id in a fixed order and fails
 * on the first one that is absent. The root itself is exposed twice, through getRoot() and through
 * clRoot, so both references point to the same view object. A returned binding has every field
 * set, because the constructor is reached only after every lookup returns non-null.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ArticleFragmentContentComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnComplaintCommit;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView. It is not looked up but taken from the root, so it is never a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etComplaint;

  @NonNull
  public final ImageView ivComplaintClose;

  @NonNull
  public final RecyclerView rvComplaint;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ArticleFragmentContentComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnComplaintCommit, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etComplaint,
      @NonNull ImageView ivComplaintClose, @NonNull RecyclerView rvComplaint,
      @NonNull TextView tvInputNum, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnComplaintCommit = btnComplaintCommit;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.etComplaint = etComplaint;
    this.ivComplaintClose = ivComplaintClose;
    this.rvComplaint = rvComplaint;
    this.tvInputNum = tvInputNum;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentContentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentContentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so passing true with a null parent
    // throws at parent.addView.
    View root = inflater.inflate(R.layout.article_fragment_content_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentContentComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnComplaintCommit;
      TextView btnComplaintCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaintCommit == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // clRoot is the root view itself, so it is obtained by a cast rather than by a child lookup,
      // and no id is recorded for it. Because this cast runs before the remaining lookups, a root
      // of the wrong type throws ClassCastException here, before etComplaint is even checked,
      // rather than the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etComplaint;
      EditText etComplaint = ViewBindings.findChildViewById(rootView, id);
      if (etComplaint == null) {
        break missingId;
      }

      id = R.id.ivComplaintClose;
      ImageView ivComplaintClose = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaintClose == null) {
        break missingId;
      }

      id = R.id.rvComplaint;
      RecyclerView rvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (rvComplaint == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ArticleFragmentContentComplaintBinding((ConstraintLayout) rootView,
          btnComplaintCommit, clContent, clRoot, etComplaint, ivComplaintClose, rvComplaint,
          tvInputNum, tvTitle, viewBg);
    }
    // Runs only after a break, so the order of the lookups decides which id is named. For example,
    // with both etComplaint and tvTitle absent, only etComplaint is reported, since its check
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
