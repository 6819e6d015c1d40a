/*
 * Wraps the act_user_info layout so callers reach its 27 child views through typed, non-null
 * fields. Control runs from either inflate overload, which builds the view tree, into bind, which
 * finds every child by ID and passes them all to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. The object holds no state beyond these final references,
 * and bind either returns a complete binding or throws, so no field can be null once an instance
 * exists.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

/**
 * Immutable once built: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class ActUserInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvMember;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final LinearLayout llGotoAuth;

  @NonNull
  public final ConstraintLayout rlHeadPhoto;

  @NonNull
  public final MyRecyclerView rvInfo;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAnonymous;

  @NonNull
  public final TextView tvAnonymousName;

  @NonNull
  public final DSTextView tvAuthRewardPoints;

  @NonNull
  public final DSTextView tvGo2Auth;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvKeyEmail;

  @NonNull
  public final TextView tvKeyNick;

  @NonNull
  public final TextView tvKeyUid;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvValueEmail;

  @NonNull
  public final TextView tvValueNick;

  @NonNull
  public final TextView tvValueUid;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View viewClickHeader;

  /**
   * Parameters arrive in the same order bind resolves them, so a view added to the layout needs a
   * field, a parameter here and a lookup in bind.
   */
  private ActUserInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInfo,
      @NonNull CardView cvMember, @NonNull ImageView ivHeadPhoto,
      @NonNull LinearLayout llGotoAuth, @NonNull ConstraintLayout rlHeadPhoto,
      @NonNull MyRecyclerView rvInfo, @NonNull ScrollView scrollView1,
      @NonNull BaseTitleView titleBar, @NonNull TextView tvAddress, @NonNull TextView tvAnonymous,
      @NonNull TextView tvAnonymousName, @NonNull DSTextView tvAuthRewardPoints,
      @NonNull DSTextView tvGo2Auth, @NonNull TextView tvGoodAt, @NonNull TextView tvKeyEmail,
      @NonNull TextView tvKeyNick, @NonNull TextView tvKeyUid, @NonNull TextView tvMember,
      @NonNull TextView tvValueEmail, @NonNull TextView tvValueNick, @NonNull TextView tvValueUid,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5,
      @NonNull View viewClickHeader) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.cvMember = cvMember;
    this.ivHeadPhoto = ivHeadPhoto;
    this.llGotoAuth = llGotoAuth;
    this.rlHeadPhoto = rlHeadPhoto;
    this.rvInfo = rvInfo;
    this.scrollView1 = scrollView1;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvAnonymous = tvAnonymous;
    this.tvAnonymousName = tvAnonymousName;
    this.tvAuthRewardPoints = tvAuthRewardPoints;
    this.tvGo2Auth = tvGo2Auth;
    this.tvGoodAt = tvGoodAt;
    this.tvKeyEmail = tvKeyEmail;
    this.tvKeyNick = tvKeyNick;
    this.tvKeyUid = tvKeyUid;
    this.tvMember = tvMember;
    this.tvValueEmail = tvValueEmail;
    this.tvValueNick = tvValueNick;
    this.tvValueUid = tvValueUid;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.viewClickHeader = viewClickHeader;
  }

  /**
   * Returns the same LinearLayout root that bind received, not a child of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, which yields a detached tree whose root
   * gets no layout params from a container.
   */
  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root. Attach
    // is always false here, so inflate returns the inflated root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_user_info, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, bind throws while the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Finds each required child among rootView's descendants in a fixed order and stops at the first
   * one that is absent. The root is cast only in the final return, so a root of the wrong type
   * surfaces as ClassCastException only after all 27 children were found.
   */
  @NonNull
  public static ActUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that failed,
    // skipping the return and falling through to the throw. For example, if tvAddress is missing,
    // id equals R.id.tvAddress and the eighteen lookups after it never run.
    missingId: {
      id = R.id.cvInfo;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cvMember;
      CardView cvMember = ViewBindings.findChildViewById(rootView, id);
      if (cvMember == null) {
        break missingId;
      }

      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_goto_auth;
      LinearLayout llGotoAuth = ViewBindings.findChildViewById(rootView, id);
      if (llGotoAuth == null) {
        break missingId;
      }

      id = R.id.rl_head_photo;
      ConstraintLayout rlHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadPhoto == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      MyRecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAnonymous;
      TextView tvAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymous == null) {
        break missingId;
      }

      id = R.id.tvAnonymousName;
      TextView tvAnonymousName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousName == null) {
        break missingId;
      }

      id = R.id.tv_authRewardPoints;
      DSTextView tvAuthRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthRewardPoints == null) {
        break missingId;
      }

      id = R.id.tv_go2Auth;
      DSTextView tvGo2Auth = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Auth == null) {
        break missingId;
      }

      id = R.id.tvGoodAt;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tvKeyEmail;
      TextView tvKeyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyEmail == null) {
        break missingId;
      }

      id = R.id.tvKeyNick;
      TextView tvKeyNick = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyNick == null) {
        break missingId;
      }

      id = R.id.tvKeyUid;
      TextView tvKeyUid = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyUid == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvValueEmail;
      TextView tvValueEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEmail == null) {
        break missingId;
      }

      id = R.id.tvValueNick;
      TextView tvValueNick = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNick == null) {
        break missingId;
      }

      id = R.id.tvValueUid;
      TextView tvValueUid = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUid == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.viewClickHeader;
      View viewClickHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewClickHeader == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ActUserInfoBinding((LinearLayout) rootView, cvInfo, cvMember, ivHeadPhoto,
          llGotoAuth, rlHeadPhoto, rvInfo, scrollView1, titleBar, tvAddress, tvAnonymous,
          tvAnonymousName, tvAuthRewardPoints, tvGo2Auth, tvGoodAt, tvKeyEmail, tvKeyNick,
          tvKeyUid, tvMember, tvValueEmail, tvValueNick, tvValueUid, v1, v2, v3, v4, v5,
          viewClickHeader);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form so the message
    // names the view, for example a name ending in id/tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; if several views are absent, the message names the
    // earliest one in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
