/*
 * Gives typed access to the act_location_choose layout: a RecyclerView and a BaseTitleView under a
 * LinearLayout root. inflate produces the tree, and bind checks the list first and the title bar
 * second. A binding is built only when both resolve.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActLocationChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final BaseTitleView titlebarLocation;

  private ActLocationChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLocationList, @NonNull BaseTitleView titlebarLocation) {
    this.rootView = rootView;
    this.rvLocationList = rvLocationList;
    this.titlebarLocation = titlebarLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attach is false. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_location_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLocationChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_location_list;
      // Assigning to a RecyclerView local casts the found view, so a view of another class with
      // this id raises ClassCastException.
      RecyclerView rvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationList == null) {
        break missingId;
      }

      id = R.id.titlebar_location;
      BaseTitleView titlebarLocation = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLocation == null) {
        break missingId;
      }

      return new ActLocationChooseBinding((LinearLayout) rootView, rvLocationList,
          titlebarLocation);
    }
    // id still holds the lookup that failed, for example R.id.titlebar_location when only the list
    // was found. Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
