/*
 * Binds the drug search result page: a LinearLayout root with a RadioGroup rgType, three
 * RadioButtons and a FrameLayout for the result content below it. inflate builds the page as a
 * detached tree and adds it to parent only on request. bind resolves the five child ids in order
 * and either returns a binding with all fields set or throws for the first id not found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * 搜药结果页 binding
 */
public final class SearchFragmentDrugResultBinding implements ViewBinding {

  /**
   * The inflated root itself; bind casts to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 结果内容容器
   */
  @NonNull
  public final FrameLayout frameLayout;
  /**
   * 全部结果按钮
   */
  @NonNull
  public final RadioButton rbAll;
  /**
   * 说明书结果切换按钮
   */
  @NonNull
  public final RadioButton rbInstruction;
  /**
   * 专区结果切换按钮
   */
  @NonNull
  public final RadioButton rbZone;
  /**
   * 结果类型切换radioGroup
   */
  @NonNull
  public final RadioGroup rgType;

  private SearchFragmentDrugResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbInstruction, @NonNull RadioButton rbZone, @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.rbAll = rbAll;
    this.rbInstruction = rbInstruction;
    this.rbZone = rbZone;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentDrugResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no container layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentDrugResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fragment_drug_result, parent, false);
    // Adding happens after inflation so that the binding is built for the new root, and parent is
    // changed only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentDrugResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run frameLayout, rbAll, rbInstruction, rbZone, rgType. If only rbZone were missing,
    // the first three would succeed, id would be R.id.rbZone at the break, and the throw would
    // name it.
    missingId:
    {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbInstruction;
      RadioButton rbInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rbInstruction == null) {
        break missingId;
      }

      id = R.id.rbZone;
      RadioButton rbZone = ViewBindings.findChildViewById(rootView, id);
      if (rbZone == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      return new SearchFragmentDrugResultBinding((LinearLayout) rootView, frameLayout, rbAll,
          rbInstruction, rbZone, rgType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
