/*
 * Holds the act_my_yibi layout: a title view and an included sub-layout that is wrapped in its own
 * CommonLayoutListBinding. bind finds the include container by ID, hands it to
 * CommonLayoutListBinding.bind to resolve the views inside it, and then looks up the title. A
 * missing ID found here ends in a NullPointerException that names it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class ActMyYibiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLayoutListBinding include;

  @NonNull
  public final BaseTitleTextView tbvnTitle;

  private ActMyYibiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLayoutListBinding include, @NonNull BaseTitleTextView tbvnTitle) {
    this.rootView = rootView;
    this.include = include;
    this.tbvnTitle = tbvnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyYibiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyYibiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_my_yibi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyYibiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The include is fetched as a plain View because the views inside it are resolved by the
      // nested binding, not by this method.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup, and nothing here catches its exceptions, so
      // any failure it raises propagates out of this method unchanged.
      CommonLayoutListBinding binding_include = CommonLayoutListBinding.bind(include);

      id = R.id.tbvn_title;
      BaseTitleTextView tbvnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbvnTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the nested binding object is stored as the
      // include field.
      return new ActMyYibiBinding((ConstraintLayout) rootView, binding_include, tbvnTitle);
    }
    // Reports whichever of include or tbvn_title was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
