/*
 * Binds the item_guide_search_result_list layout: a ConstraintLayout root with five text views and
 * two sub-layouts, each wrapped in its own binding type. inflate builds the views and passes the
 * root to bind. bind looks up every child by id in order. For guideDownload and guideWifi, bind
 * first finds the sub-layout's root as a plain View, then calls the matching binding class's bind
 * on it, so the fields hold binding objects rather than views. The binding is returned only when
 * every lookup succeeds; otherwise a NullPointerException names the first missing id.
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
import cn.org.dalrifen.solterex.view.customview.AlignTextView;

public final class ItemGuideSearchResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideRecyclerItemDownloadProgressBinding guideDownload;

  @NonNull
  public final GuideRecyclerItemNotWifiBinding guideWifi;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AlignTextView tvGuideName;

  @NonNull
  public final TextView tvLabel;

  private ItemGuideSearchResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideRecyclerItemDownloadProgressBinding guideDownload,
      @NonNull GuideRecyclerItemNotWifiBinding guideWifi, @NonNull TextView tvAbstract,
      @NonNull TextView tvAuthor, @NonNull TextView tvDate, @NonNull AlignTextView tvGuideName,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.guideDownload = guideDownload;
    this.guideWifi = guideWifi;
    this.tvAbstract = tvAbstract;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvGuideName = tvGuideName;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the item root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new item root instead of parent, which bind needs. parent still
    // sets its layout params, and addView attaches it only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideSearchResultListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideDownload;
      // Looked up as a plain View because the field holds a binding, not a view. The null check
      // here only covers the sub-layout's root, not the views inside it.
      View guideDownload = ViewBindings.findChildViewById(rootView, id);
      if (guideDownload == null) {
        break missingId;
      }
      // Wraps the found sub-layout root in its own binding before the next lookup runs, so this
      // call happens before the remaining ids are checked.
      GuideRecyclerItemDownloadProgressBinding binding_guideDownload = GuideRecyclerItemDownloadProgressBinding.bind(guideDownload);

      id = R.id.guideWifi;
      View guideWifi = ViewBindings.findChildViewById(rootView, id);
      if (guideWifi == null) {
        break missingId;
      }
      // Same step for the guideWifi sub-layout. Its binding is built before tv_abstract is looked
      // up.
      GuideRecyclerItemNotWifiBinding binding_guideWifi = GuideRecyclerItemNotWifiBinding.bind(guideWifi);

      id = R.id.tv_abstract;
      TextView tvAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstract == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_guide_name;
      // Assigned as AlignTextView, so the view under tv_guide_name must be of that class or the
      // assignment throws ClassCastException.
      AlignTextView tvGuideName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all seven ids resolved. The root must be a ConstraintLayout for this
      // cast.
      return new ItemGuideSearchResultListBinding((ConstraintLayout) rootView,
          binding_guideDownload, binding_guideWifi, tvAbstract, tvAuthor, tvDate, tvGuideName,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
