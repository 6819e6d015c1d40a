/*
 * Binds the activity_for_test layout, rooted at a NestedScrollView, to typed references for its
 * nineteen required children: four buttons, a radio group with two radio buttons, an edit field,
 * three ConstraintLayout groups and eight text views. The inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by ID and only then calls the private constructor,
 * so every public field is assigned once and is non-null. If any lookup misses, bind fails as a
 * whole with a NullPointerException that names the missing ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivityForTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. That method is typed as NestedScrollView, so
   * callers get the concrete root type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btCopyGuid;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSwitchUeTools;

  @NonNull
  public final RadioButton debug;

  @NonNull
  public final EditText etFont;

  /**
   * These Group fields are ConstraintLayout helpers whose visibility applies to every view they
   * reference. Toggling one field shows or hides a whole section at once.
   */
  @NonNull
  public final Group groupFont;

  @NonNull
  public final Group groupPush;

  @NonNull
  public final Group groupUE;

  @NonNull
  public final TextView pushToken;

  @NonNull
  public final TextView pushType;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton release;

  @NonNull
  public final Button routJump;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvTitleEnvironment;

  @NonNull
  public final TextView tvTitleFont;

  @NonNull
  public final TextView tvTitleGuide;

  @NonNull
  public final TextView tvTitleTool;

  private ActivityForTestBinding(@NonNull NestedScrollView rootView, @NonNull Button btCopyGuid,
      @NonNull Button btnConfirm, @NonNull Button btnSwitchUeTools, @NonNull RadioButton debug,
      @NonNull EditText etFont, @NonNull Group groupFont, @NonNull Group groupPush,
      @NonNull Group groupUE, @NonNull TextView pushToken, @NonNull TextView pushType,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton release, @NonNull Button routJump,
      @NonNull TextView tvGuid, @NonNull TextView tvScale, @NonNull TextView tvTitleEnvironment,
      @NonNull TextView tvTitleFont, @NonNull TextView tvTitleGuide,
      @NonNull TextView tvTitleTool) {
    this.rootView = rootView;
    this.btCopyGuid = btCopyGuid;
    this.btnConfirm = btnConfirm;
    this.btnSwitchUeTools = btnSwitchUeTools;
    this.debug = debug;
    this.etFont = etFont;
    this.groupFont = groupFont;
    this.groupPush = groupPush;
    this.groupUE = groupUE;
    this.pushToken = pushToken;
    this.pushType = pushType;
    this.radioGroup = radioGroup;
    this.release = release;
    this.routJump = routJump;
    this.tvGuid = tvGuid;
    this.tvScale = tvScale;
    this.tvTitleEnvironment = tvTitleEnvironment;
    this.tvTitleFont = tvTitleFont;
    this.tvTitleGuide = tvTitleGuide;
    this.tvTitleTool = tvTitleTool;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. Attaching is done
    // separately below, so the inflater's return value is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_for_test, parent, false);
    if (attachToParent) {
      // This assumes a non-null parent. Calling with attachToParent true and a null parent throws
      // at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere, provided that tree comes from this
   * layout.
   */
  @NonNull
  public static ActivityForTestBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labeled block so it still holds the ID of the failed lookup when
    // a break jumps to the error path after the block.
    missingId: {
      id = R.id.bt_copy_guid;
      // findChildViewById is generic, so the returned view is cast to the assigned type. A view
      // with this ID but a different class would throw ClassCastException here, not the missing-ID
      // error.
      Button btCopyGuid = ViewBindings.findChildViewById(rootView, id);
      if (btCopyGuid == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_switch_ueTools;
      Button btnSwitchUeTools = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchUeTools == null) {
        break missingId;
      }

      id = R.id.debug;
      RadioButton debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.et_font;
      EditText etFont = ViewBindings.findChildViewById(rootView, id);
      if (etFont == null) {
        break missingId;
      }

      id = R.id.groupFont;
      Group groupFont = ViewBindings.findChildViewById(rootView, id);
      if (groupFont == null) {
        break missingId;
      }

      id = R.id.groupPush;
      Group groupPush = ViewBindings.findChildViewById(rootView, id);
      if (groupPush == null) {
        break missingId;
      }

      id = R.id.groupUE;
      Group groupUE = ViewBindings.findChildViewById(rootView, id);
      if (groupUE == null) {
        break missingId;
      }

      id = R.id.pushToken;
      TextView pushToken = ViewBindings.findChildViewById(rootView, id);
      if (pushToken == null) {
        break missingId;
      }

      id = R.id.pushType;
      TextView pushType = ViewBindings.findChildViewById(rootView, id);
      if (pushType == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.release;
      RadioButton release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.rout_jump;
      Button routJump = ViewBindings.findChildViewById(rootView, id);
      if (routJump == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tvScale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tvTitleEnvironment;
      TextView tvTitleEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnvironment == null) {
        break missingId;
      }

      id = R.id.tvTitleFont;
      TextView tvTitleFont = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFont == null) {
        break missingId;
      }

      id = R.id.tvTitleGuide;
      TextView tvTitleGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGuide == null) {
        break missingId;
      }

      id = R.id.tvTitleTool;
      TextView tvTitleTool = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTool == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups have succeeded. The root cast comes
      // last, so a root that is not a NestedScrollView surfaces as a ClassCastException rather
      // than a missing-ID message.
      return new ActivityForTestBinding((NestedScrollView) rootView, btCopyGuid, btnConfirm,
          btnSwitchUeTools, debug, etFont, groupFont, groupPush, groupUE, pushToken, pushType,
          radioGroup, release, routJump, tvGuid, tvScale, tvTitleEnvironment, tvTitleFont,
          tvTitleGuide, tvTitleTool);
    }
    // This line is reached only through a break. getResourceName turns the stored id into its full
    // name, in the form package:id/entry. For example, if the three buttons and debug are found
    // but et_font is absent, the message ends with id/et_font and the later children are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned. A layout that does not match this class always ends in
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
