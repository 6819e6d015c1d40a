/*
 * Binds a layout holding a DWebView, a FrameLayout and two included layouts to typed fields.
 * inflate creates the ConstraintLayout root and passes it to bind. bind takes clRoot from the root
 * and looks up the web view and the frame. It then wraps each included layout's root in that
 * layout's own binding through its bind method. The first missing ID stops the process with a
 * NullPointerException naming it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import wendu.dsbridge.DWebView;

public final class FragBaseH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DWebView dsWebview;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Nested binding for the included error layout; its views are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final CommonLayoutLoadingBinding layoutLoading;

  private FragBaseH5Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull DWebView dsWebview, @NonNull FrameLayout flContent,
      @NonNull LayoutErrorBinding layoutError,
      @NonNull CommonLayoutLoadingBinding layoutLoading) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dsWebview = dsWebview;
    this.flContent = flContent;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_base_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseH5Binding bind(@NonNull View rootView) {
    // Taken from the root before the labelled block. A root that is not a ConstraintLayout throws
    // ClassCastException before any lookup runs.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // Any missing view breaks out to the error below, with its ID in `id`.
    int id;
    missingId: {
      id = R.id.ds_webview;
      DWebView dsWebview = ViewBindings.findChildViewById(rootView, id);
      if (dsWebview == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The include is found by the ID it carries in this layout, and its root is then handed to
      // the nested bind.
      id = R.id.layoutError;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // Any exception raised inside LayoutErrorBinding.bind comes from that call, not from the
      // missingId path here.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Same for the loading include: any failure in its own bind propagates from this call.
      CommonLayoutLoadingBinding binding_layoutLoading = CommonLayoutLoadingBinding.bind(layoutLoading);

      // clRoot and the first argument are the same root object.
      return new FragBaseH5Binding((ConstraintLayout) rootView, clRoot, dsWebview, flContent,
          binding_layoutError, binding_layoutLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
