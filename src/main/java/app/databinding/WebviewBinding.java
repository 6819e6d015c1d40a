/*
 * Binds a ConstraintLayout root with one required CustomRadiusWebview child. The inflate overloads
 * create the layout and pass its root to bind. bind either returns both references or throws a
 * NullPointerException naming the webview id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CustomRadiusWebview;

public final class WebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRadiusWebview webview;

  public WebviewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomRadiusWebview webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view by itself. The parent only shapes layout params, and
    // attachToParent set to true requires a non-null parent for the addView below.
    View root = inflater.inflate(2131493112, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    // The lookup result is assigned to CustomRadiusWebview, so a view with this id of another
    // class throws ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.webview;
      CustomRadiusWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the webview
      // was found.
      return new WebviewBinding((ConstraintLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
