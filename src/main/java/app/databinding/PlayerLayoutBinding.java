/*
 * Binds the player_layout views. Two plain views, the ControlMobileMask and the ProgressBar, are
 * stored directly; eight included sub-layouts are each wrapped in their own binding class. The
 * only inflate method needs a parent. It inflates the layout into that parent and then binds the
 * parent, so rootView and getRoot refer to the container, not to a view defined by the layout.
 * bind runs nested checks in a fixed order and binds each included view as soon as it is found. If
 * any check fails, control falls out to a NullPointerException that names the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.control.ControlMobileMask;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class, because it holds whatever ViewGroup was
   * passed to inflate or bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ItemTwoTextBinding twoTextItem;

  @NonNull
  public final ImageViewBinding blurView;

  @NonNull
  public final DualLinearLayoutBinding dualLinearLayout;

  @NonNull
  public final ControlMobileMask mobileMask;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TwoLabelBinding progressText;

  @NonNull
  public final ImageTextItemBinding4 dataIndexView;

  @NonNull
  public final ThreeImageBinding endInfoView;

  @NonNull
  public final PerceptionCardBinding endUserView;

  @NonNull
  public final TwoImageBinding endEvalView;

  public PlayerLayoutBinding(@NonNull View rootView, @NonNull ItemTwoTextBinding twoTextItem,
      @NonNull ImageViewBinding blurView, @NonNull DualLinearLayoutBinding dualLinearLayout,
      @NonNull ControlMobileMask mobileMask, @NonNull ProgressBar loadingView,
      @NonNull TwoLabelBinding progressText, @NonNull ImageTextItemBinding4 dataIndexView,
      @NonNull ThreeImageBinding endInfoView, @NonNull PerceptionCardBinding endUserView,
      @NonNull TwoImageBinding endEvalView) {
    this.rootView = rootView;
    this.twoTextItem = twoTextItem;
    this.blurView = blurView;
    this.dualLinearLayout = dualLinearLayout;
    this.mobileMask = mobileMask;
    this.loadingView = loadingView;
    this.progressText = progressText;
    this.dataIndexView = dataIndexView;
    this.endInfoView = endInfoView;
    this.endUserView = endUserView;
    this.endEvalView = endEvalView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order is two_text_item, blur_view, dual_linear_layout, mobile_mask,
      // loading_view, progress_text, data_index_view, end_info_view, end_user_view, end_eval_view.
      // id is updated before each lookup, so it names the first view that is missing.
      id = R.id.two_text_item;
      View twoTextItem = ViewBindings.findChildViewById(rootView, id);
      if (twoTextItem != null) {
        // Each sub-binding is created as soon as its view is found, before later IDs are checked.
        // Any exception thrown by a nested bind therefore propagates before a later missing ID
        // could be reported.
        ItemTwoTextBinding twoTextItemBinding = ItemTwoTextBinding.bind(twoTextItem);
        id = R.id.blur_view;
        View blurView = ViewBindings.findChildViewById(rootView, id);
        if (blurView != null) {
          ImageViewBinding blurViewBinding = ImageViewBinding.bind(blurView);
          id = R.id.dual_linear_layout;
          View dualLinearLayout = ViewBindings.findChildViewById(rootView, id);
          if (dualLinearLayout != null) {
            DualLinearLayoutBinding dualLinearLayoutBinding = DualLinearLayoutBinding.bind(dualLinearLayout);
            id = R.id.mobile_mask;
            // Unlike the included layouts, mobile_mask and loading_view are cast and stored
            // directly, without a wrapper binding.
            ControlMobileMask mobileMask = (ControlMobileMask) ViewBindings.findChildViewById(rootView, id);
            if (mobileMask != null) {
              id = R.id.loading_view;
              ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
              if (loadingView != null) {
                id = R.id.progress_text;
                View progressText = ViewBindings.findChildViewById(rootView, id);
                if (progressText != null) {
                  TwoLabelBinding progressTextBinding = TwoLabelBinding.bind(progressText);
                  id = R.id.data_index_view;
                  View dataIndexView = ViewBindings.findChildViewById(rootView, id);
                  if (dataIndexView != null) {
                    ImageTextItemBinding4 dataIndexViewBinding = ImageTextItemBinding4.bind(dataIndexView);
                    id = R.id.end_info_view;
                    View endInfoView = ViewBindings.findChildViewById(rootView, id);
                    if (endInfoView != null) {
                      ThreeImageBinding endInfoViewBinding = ThreeImageBinding.bind(endInfoView);
                      id = R.id.end_user_view;
                      View endUserView = ViewBindings.findChildViewById(rootView, id);
                      if (endUserView != null) {
                        PerceptionCardBinding endUserViewBinding = PerceptionCardBinding.bind(endUserView);
                        id = R.id.end_eval_view;
                        View endEvalView = ViewBindings.findChildViewById(rootView, id);
                        if (endEvalView != null) {
                          TwoImageBinding endEvalViewBinding = TwoImageBinding.bind(endEvalView);
                          // The only success path returns from inside the innermost check, so it
                          // never reaches the break below.
                          return new PlayerLayoutBinding(rootView, twoTextItemBinding, blurViewBinding, dualLinearLayoutBinding, mobileMask, loadingView, progressTextBinding, dataIndexViewBinding, endInfoViewBinding, endUserViewBinding, endEvalViewBinding);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Every failed check ends here with id still holding the ID that was not found.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException naming parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.player_layout, parent);
    // Because bind receives the parent, the ID lookups search the parent's whole subtree, and
    // getRoot later returns the parent itself.
    return bind(parent);
  }
}
