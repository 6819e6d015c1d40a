/*
 * Holds typed references to the views of a data-binding layout: an avatar, an image, a
 * RecyclerView list, a set of labels and a divider. Being abstract, it is instantiated through a
 * concrete subclass. Every inflate and bind overload here funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id and casts the
 * result to this type. The overloads without a component argument pass DataBindingUtil's default
 * component, while the deprecated ones let the caller choose it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.view.customview.CircleImageView;

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView inspectionList;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView labelPrescription;

  @NonNull
  public final View prescriptionDividerPress;

  /**
   * Takes views the subclass has already located. _bindingComponent, the root and _localFieldCount
   * go to ViewDataBinding, and each view is kept in its matching final field.
   */
  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ConstraintLayout constraintLayout, ImageView img,
      RecyclerView inspectionList, TextView label10, TextView label11, TextView label2,
      TextView label3, TextView label4, TextView label5, TextView label6, TextView label7,
      TextView label8, TextView label9, TextView labelPrescription,
      View prescriptionDividerPress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.constraintLayout = constraintLayout;
    this.img = img;
    this.inspectionList = inspectionList;
    this.label10 = label10;
    this.label11 = label11;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.labelPrescription = labelPrescription;
    this.prescriptionDividerPress = prescriptionDividerPress;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is built without layout params from a
    // parent and is left detached.
    return (DetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492979, null, false, component);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the layout id is the same as in
    // the other overloads.
    return (DetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492979, root, attachToRoot, component);
  }

  public static DetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists rather than inflating one, passing the same layout id
    // as the inflate overloads.
    return (DetailBinding)ViewDataBinding.bind(component, view, 2131492979);
  }
}
