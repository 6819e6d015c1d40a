/*
 * Binds the act_create_studio layout to eleven typed view fields. inflate creates the views, bind
 * looks up each child by id in a fixed order, and the private constructor stores them. Any missing
 * child ends bind with a NullPointerException naming the id, so a returned binding has no null
 * fields. getRoot gives the ConstraintLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActCreateStudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final EditText etStudioIntro;

  @NonNull
  public final EditText etStudioName;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView sdvIcon;

  @NonNull
  public final BaseTitleView titleBar;

  /**
   * v1 is typed as a TextView, but v2, v3, v4 and viewSelectImg are plain View. Only View methods
   * can be called on those without a cast.
   */
  @NonNull
  public final TextView v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View viewSelectImg;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the
   * field list, because several parameters share a type and a swap would still compile.
   */
  private ActCreateStudioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCreate,
      @NonNull EditText etStudioIntro, @NonNull EditText etStudioName, @NonNull ImageView imgArrow,
      @NonNull ImageView sdvIcon, @NonNull BaseTitleView titleBar, @NonNull TextView v1,
      @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View viewSelectImg) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etStudioIntro = etStudioIntro;
    this.etStudioName = etStudioName;
    this.imgArrow = imgArrow;
    this.sdvIcon = sdvIcon;
    this.titleBar = titleBar;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.viewSelectImg = viewSelectImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root take layout parameters from it.
    // Attaching is left to the next step, so the inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.act_create_studio, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateStudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups stop at the first null. Once one id is missing, none of the later ids are looked
      // up.
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_studio_intro;
      EditText etStudioIntro = ViewBindings.findChildViewById(rootView, id);
      if (etStudioIntro == null) {
        break missingId;
      }

      id = R.id.et_studio_name;
      EditText etStudioName = ViewBindings.findChildViewById(rootView, id);
      if (etStudioName == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewSelectImg;
      View viewSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectImg == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root that is not a
      // ConstraintLayout fails with ClassCastException instead of this method's
      // NullPointerException.
      return new ActCreateStudioBinding((ConstraintLayout) rootView, btnCreate, etStudioIntro,
          etStudioName, imgArrow, sdvIcon, titleBar, v1, v2, v3, v4, viewSelectImg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing et_studio_name gives a message ending in that entry with its package and id prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
