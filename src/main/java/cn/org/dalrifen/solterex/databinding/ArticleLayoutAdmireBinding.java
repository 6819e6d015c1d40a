/*
 * Binds an admire section whose layout is inflated straight into a parent supplied by the caller.
 * inflate attaches the layout's views to that parent and then binds against the parent itself, so
 * getRoot() returns the container passed in rather than a new view. bind searches that container
 * for eight child views and fails on the first one missing. There is no variant without a parent,
 * because the parent is both the inflation target and the binding root.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class ArticleLayoutAdmireBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it holds whatever container was passed to
   * inflate or bind; it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAuthorAvatar;

  @NonNull
  public final RoundTextView rtvAdmireTip;

  @NonNull
  public final RecyclerView rvAdmirer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAdmire;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewAdmire;

  private ArticleLayoutAdmireBinding(@NonNull View rootView, @NonNull ImageView ivAuthorAvatar,
      @NonNull RoundTextView rtvAdmireTip, @NonNull RecyclerView rvAdmirer, @NonNull TextView tv1,
      @NonNull TextView tvAdmire, @NonNull TextView tvAuthorName, @NonNull TextView tvNum,
      @NonNull View viewAdmire) {
    this.rootView = rootView;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.rtvAdmireTip = rtvAdmireTip;
    this.rvAdmirer = rvAdmirer;
    this.tv1 = tv1;
    this.tvAdmire = tvAdmire;
    this.tvAuthorName = tvAuthorName;
    this.tvNum = tvNum;
    this.viewAdmire = viewAdmire;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLayoutAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Although parent is annotated non-null, it is still checked at runtime, and the method fails
    // fast with a NullPointerException before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so repeated calls with the
    // same parent add another copy each time.
    inflater.inflate(R.layout.article_layout_admire, parent);
    // Binding runs on parent, so the lookups search everything under it, not only the views just
    // added. An earlier child that carries one of these ids could be returned instead.
    return bind(parent);
  }

  @NonNull
  public static ArticleLayoutAdmireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivAuthorAvatar;
      ImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.rtvAdmireTip;
      RoundTextView rtvAdmireTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdmireTip == null) {
        break missingId;
      }

      id = R.id.rvAdmirer;
      RecyclerView rvAdmirer = ViewBindings.findChildViewById(rootView, id);
      if (rvAdmirer == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAdmire;
      TextView tvAdmire = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmire == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewAdmire;
      View viewAdmire = ViewBindings.findChildViewById(rootView, id);
      if (viewAdmire == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View is accepted as the root here.
      return new ArticleLayoutAdmireBinding(rootView, ivAuthorAvatar, rtvAdmireTip, rvAdmirer, tv1,
          tvAdmire, tvAuthorName, tvNum, viewAdmire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
