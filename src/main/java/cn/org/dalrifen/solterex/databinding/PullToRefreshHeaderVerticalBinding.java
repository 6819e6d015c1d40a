/*
 * Binds the vertical pull-to-refresh header, which has the same frame, image and progress bar as
 * the horizontal header plus two text views and a LinearLayout named tips. inflate attaches the
 * header layout into the supplied parent and binds that parent. bind checks all six ids in
 * declaration order. On success it returns a binding whose fields are all non-null; the first
 * missing id aborts with a NullPointerException carrying its resource name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * 下拉刷新 纵向 header binding 支持类
 */
public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;
  @NonNull
  public final ImageView pullToRefreshImage;
  @NonNull
  public final ProgressBar pullToRefreshProgress;
  @NonNull
  public final TextView pullToRefreshSubText;
  @NonNull
  public final TextView pullToRefreshText;
  /**
   * Looked up last, so a missing tips view is reported only after the five ids above have all been
   * found.
   */
  @NonNull
  public final LinearLayout tips;

  /**
   * Private: instances come only from bind, once all six lookups have succeeded.
   */
  private PullToRefreshHeaderVerticalBinding(@NonNull View rootView, @NonNull FrameLayout flInner,
      @NonNull ImageView pullToRefreshImage, @NonNull ProgressBar pullToRefreshProgress,
      @NonNull TextView pullToRefreshSubText, @NonNull TextView pullToRefreshText,
      @NonNull LinearLayout tips) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null: the layout is inflated into it and it is then handed to bind as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block used as a shared error exit. Each null lookup breaks here, skipping
    // construction, and execution resumes at the resource-name lookup below with id still naming
    // the view that failed.
    missingId:
    {
      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_sub_text;
      TextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      id = R.id.tips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText, tips);
    }
    // With pull_to_refresh_sub_text missing, id is R.id.pull_to_refresh_sub_text here, and the
    // thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
