/*
 * Gives typed access to the two image views of one dialog layout. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_upload_drug_type. The object returned is therefore the binding that the
 * data-binding mapper creates for that layout, cast to this base type. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() instead.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;

/**
 * Data-binding base for dialog_upload_drug_type, the bottom sheet that asks whether a drug
 * document is uploaded as a pdf (ivPdfBg) or as images (ivImageBg); drug/upload/UploadDialog
 * inflates it through DataBindingUtil. app.databinding.DialogUploadDrugTypeBinding is the concrete
 * class DataBinderMapperImpl creates for the layout.
 */
public abstract class DialogUploadDrugTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final ImageView ivPdfBg;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views are set once here and never
   * change for the life of the binding.
   */
  protected DialogUploadDrugTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImageBg, ImageView ivPdfBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageBg = ivImageBg;
    this.ivPdfBg = ivPdfBg;
  }

  @NonNull
  public static DialogUploadDrugTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadDrugTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogUploadDrugTypeBinding>inflateInternal(inflater,
        R.layout.dialog_upload_drug_type, parent, attachToParent, component);
  }

  @NonNull
  public static DialogUploadDrugTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadDrugTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no layout params from a container, so the
    // caller must attach it.
    return ViewDataBinding.<DialogUploadDrugTypeBinding>inflateInternal(inflater,
        R.layout.dialog_upload_drug_type, null, false, component);
  }

  public static DialogUploadDrugTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadDrugTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper's binding for this layout id extends this class.
    return (DialogUploadDrugTypeBinding) ViewDataBinding.bind(component, view,
        R.layout.dialog_upload_drug_type);
  }
}
