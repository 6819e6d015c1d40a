/*
 * Binds the views of the layout_open_type layout to typed fields, so callers reach its edit text,
 * radio buttons, containers, title bar and hint text without looking each one up. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up every required child by
 * ID in a fixed order and builds the binding only when all of them are found. The root
 * LinearLayout is stored both as the binding's root and as llContainer. The first ID that is not
 * found stops the search and is reported by name in a NullPointerException.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutOpenTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChargeNumer;

  @NonNull
  public final LinearLayout llChargeContainer;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it by casting the root instead
   * of looking up a child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RadioButton rbCharge;

  @NonNull
  public final RadioButton rbFreeOfCharge;

  @NonNull
  public final RadioGroup rgOpenType;

  @NonNull
  public final BaseTitleTextView titlebarSelectFeeMode;

  @NonNull
  public final DSTextView tvFeeHint;

  private LayoutOpenTypeBinding(@NonNull LinearLayout rootView, @NonNull EditText etChargeNumer,
      @NonNull LinearLayout llChargeContainer, @NonNull LinearLayout llContainer,
      @NonNull RadioButton rbCharge, @NonNull RadioButton rbFreeOfCharge,
      @NonNull RadioGroup rgOpenType, @NonNull BaseTitleTextView titlebarSelectFeeMode,
      @NonNull DSTextView tvFeeHint) {
    this.rootView = rootView;
    this.etChargeNumer = etChargeNumer;
    this.llChargeContainer = llChargeContainer;
    this.llContainer = llContainer;
    this.rbCharge = rbCharge;
    this.rbFreeOfCharge = rbFreeOfCharge;
    this.rgOpenType = rgOpenType;
    this.titlebarSelectFeeMode = titlebarSelectFeeMode;
    this.tvFeeHint = tvFeeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. Attaching is done separately with addView, so that bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_open_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenTypeBinding bind(@NonNull View rootView) {
    // Holds the ID most recently requested, so that after a break the exception names exactly the
    // view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, which leads to
    // the exception below. The block is left normally only through its return.
    missingId: {
      id = R.id.et_charge_numer;
      EditText etChargeNumer = ViewBindings.findChildViewById(rootView, id);
      if (etChargeNumer == null) {
        break missingId;
      }

      id = R.id.ll_charge_container;
      LinearLayout llChargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChargeContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-ID exception.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rb_charge;
      RadioButton rbCharge = ViewBindings.findChildViewById(rootView, id);
      if (rbCharge == null) {
        break missingId;
      }

      id = R.id.rb_free_of_charge;
      RadioButton rbFreeOfCharge = ViewBindings.findChildViewById(rootView, id);
      if (rbFreeOfCharge == null) {
        break missingId;
      }

      id = R.id.rg_open_type;
      RadioGroup rgOpenType = ViewBindings.findChildViewById(rootView, id);
      if (rgOpenType == null) {
        break missingId;
      }

      id = R.id.titlebar_select_fee_mode;
      BaseTitleTextView titlebarSelectFeeMode = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSelectFeeMode == null) {
        break missingId;
      }

      id = R.id.tv_fee_hint;
      DSTextView tvFeeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeHint == null) {
        break missingId;
      }

      return new LayoutOpenTypeBinding((LinearLayout) rootView, etChargeNumer, llChargeContainer,
          llContainer, rbCharge, rbFreeOfCharge, rgOpenType, titlebarSelectFeeMode, tvFeeHint);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
