/*
 * Binds a ConstraintLayout screen that holds a Button, a BaseTitleView, a tool-select ImageView, a
 * go-back TextView and a WhiteboardView. inflate creates the layout and hands its root to bind.
 * bind looks the children up in a fixed order, from button to whiteboard, and either returns a
 * binding with all five set or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.herewhite.sdk.WhiteboardView;

public final class WhiteboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final BaseTitleView titleView;

  @NonNull
  public final ImageView toolImageSelect;

  @NonNull
  public final TextView tvGoBack;

  /**
   * Because the field is typed as WhiteboardView from the imported library, bind's assignment
   * throws ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final WhiteboardView whiteboard;

  public WhiteboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull BaseTitleView titleView, @NonNull ImageView toolImageSelect,
      @NonNull TextView tvGoBack, @NonNull WhiteboardView whiteboard) {
    this.rootView = rootView;
    this.button = button;
    this.titleView = titleView;
    this.toolImageSelect = toolImageSelect;
    this.tvGoBack = tvGoBack;
    this.whiteboard = whiteboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies matching layout params, and attaching is done by the
    // explicit addView. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(2131492946, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup. If titleView and whiteboard were both absent, the block
    // breaks at titleView and the message names only that one.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.titleView;
      BaseTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tool_image_select;
      ImageView toolImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (toolImageSelect == null) {
        break missingId;
      }

      id = R.id.tv_go_back;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.whiteboard;
      WhiteboardView whiteboard = ViewBindings.findChildViewById(rootView, id);
      if (whiteboard == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new WhiteboardBinding((ConstraintLayout) rootView, button, titleView, toolImageSelect,
          tvGoBack, whiteboard);
    }
    // getResourceName converts the failed id into its full resource name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
