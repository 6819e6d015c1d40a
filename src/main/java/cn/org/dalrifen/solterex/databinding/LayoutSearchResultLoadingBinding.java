/*
 * Binds the search-result loading layout, a ConstraintLayout holding a ProgressBar and a
 * description TextView. inflate builds the layout and passes its root to bind. bind finds
 * iv_loading and then tv_loading_des, and returns a binding holding both or throws naming
 * whichever id was missing first.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutSearchResultLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final TextView tvLoadingDes;

  private LayoutSearchResultLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ivLoading, @NonNull TextView tvLoadingDes) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoadingDes = tvLoadingDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens through addView only when requested, after
    // the parent has been used for layout params.
    View root = inflater.inflate(R.layout.layout_search_result_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // If iv_loading is missing, the throw reports it and tv_loading_des is not searched. If only
      // tv_loading_des is missing, id has moved on and that name is reported.
      id = R.id.iv_loading;
      ProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_des;
      TextView tvLoadingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDes == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so passing a view that is not a
      // ConstraintLayout fails with ClassCastException.
      return new LayoutSearchResultLoadingBinding((ConstraintLayout) rootView, ivLoading,
          tvLoadingDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
