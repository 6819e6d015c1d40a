/*
 * Binds the register page's list item, a ConstraintLayout root with a single TextView. Both
 * inflate overloads create the item as its own tree and add it to parent only when asked. bind
 * finds tvContent below the root or throws with its resource name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * 注册页列表内容item binding引用
 */
public final class RegisterRecyclerItemContentLikeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * item 数据描述
   */
  @NonNull
  public final TextView tvContent;

  private RegisterRecyclerItemContentLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterRecyclerItemContentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterRecyclerItemContentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the new root get layout params suited to parent, while attachToRoot
    // false keeps it unattached until the check below.
    View root = inflater.inflate(R.layout.register_recycler_item_content_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterRecyclerItemContentLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, a break can only mean tvContent is missing, so the message always
    // names R.id.tvContent.
    missingId:
    {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new RegisterRecyclerItemContentLikeBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
