/*
 * Binds the activity_join_live layout to typed fields. inflate creates the views and hands the
 * root to bind. bind looks up ten required children: a button, a BaseTitleView, two check boxes,
 * three text fields and three plain views. It stops with an exception at the first one it cannot
 * find, or else returns an instance exposing all ten plus the ConstraintLayout root. The order of
 * the lookups decides which id is reported when more than one is missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivityJoinLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoinLive;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final CheckBox cbCamera;

  @NonNull
  public final CheckBox cbMike;

  @NonNull
  public final EditText etLiveNum;

  @NonNull
  public final EditText etLivePassword;

  @NonNull
  public final EditText etName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so every instance comes from bind with ten views already confirmed non-null; the
   * final fields keep those references unchanged.
   */
  private ActivityJoinLiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoinLive,
      @NonNull BaseTitleView btvTitle, @NonNull CheckBox cbCamera, @NonNull CheckBox cbMike,
      @NonNull EditText etLiveNum, @NonNull EditText etLivePassword, @NonNull EditText etName,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnJoinLive = btnJoinLive;
    this.btvTitle = btvTitle;
    this.cbCamera = cbCamera;
    this.cbMike = cbMike;
    this.etLiveNum = etLiveNum;
    this.etLivePassword = etLivePassword;
    this.etName = etName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root receives no LayoutParams from the inflater and
    // stays detached. The caller is responsible for adding it to an activity or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so inflate hands bind the layout root
    // rather than parent. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_join_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The ids in this layout are camelCase and match the field names, so R.id.btnJoinLive
      // corresponds to the btnJoinLive field.
      id = R.id.btnJoinLive;
      Button btnJoinLive = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLive == null) {
        break missingId;
      }

      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.cbCamera;
      CheckBox cbCamera = ViewBindings.findChildViewById(rootView, id);
      if (cbCamera == null) {
        break missingId;
      }

      id = R.id.cbMike;
      CheckBox cbMike = ViewBindings.findChildViewById(rootView, id);
      if (cbMike == null) {
        break missingId;
      }

      id = R.id.etLiveNum;
      EditText etLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (etLiveNum == null) {
        break missingId;
      }

      id = R.id.etLivePassword;
      EditText etLivePassword = ViewBindings.findChildViewById(rootView, id);
      if (etLivePassword == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // view1, view2 and view3 are found as plain Views, so any view type in the layout satisfies
      // these lookups as long as the id exists.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ActivityJoinLiveBinding((ConstraintLayout) rootView, btnJoinLive, btvTitle, cbCamera,
          cbMike, etLiveNum, etLivePassword, etName, view1, view2, view3);
    }
    // id still holds the last id assigned. For example, if cbMike is missing, the message names
    // cbMike's resource, and none of the six lookups after it run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
