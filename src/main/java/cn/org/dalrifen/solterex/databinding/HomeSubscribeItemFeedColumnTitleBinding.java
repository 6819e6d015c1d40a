/*
 * Binds a LinearLayout header holding a ShapeableImageView and a TextView, both exposed as
 * non-null final fields. inflate creates the view and calls bind, which looks up the two children
 * in order and builds the binding only if both exist; otherwise it throws a NullPointerException
 * naming the absent id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class HomeSubscribeItemFeedColumnTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivColumnLogo;

  @NonNull
  public final TextView tvColumnTitle;

  private HomeSubscribeItemFeedColumnTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView sivColumnLogo, @NonNull TextView tvColumnTitle) {
    this.rootView = rootView;
    this.sivColumnLogo = sivColumnLogo;
    this.tvColumnTitle = tvColumnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSubscribeItemFeedColumnTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSubscribeItemFeedColumnTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.home_subscribe_item_feed_column_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSubscribeItemFeedColumnTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported by name.
    int id;
    // id is assigned before each lookup, so after a break it holds the failing one. With
    // sivColumnLogo absent, the message names sivColumnLogo and tvColumnTitle is never searched.
    missingId: {
      id = R.id.sivColumnLogo;
      // A child with this id that is not a ShapeableImageView makes this assignment throw
      // ClassCastException.
      ShapeableImageView sivColumnLogo = ViewBindings.findChildViewById(rootView, id);
      if (sivColumnLogo == null) {
        break missingId;
      }

      id = R.id.tvColumnTitle;
      TextView tvColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new HomeSubscribeItemFeedColumnTitleBinding((LinearLayout) rootView, sivColumnLogo,
          tvColumnTitle);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
