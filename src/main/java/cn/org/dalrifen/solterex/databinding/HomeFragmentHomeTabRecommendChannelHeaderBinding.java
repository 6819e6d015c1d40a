/*
 * Binds the home_fragment_home_tab_recommend_channel_header layout, whose ConstraintLayout root
 * holds a looping banner, a horizontal icon list, a divider view and two ViewStubs. inflate
 * creates the tree and passes the root to bind. bind resolves the four child views by id in order
 * and throws an exception naming the first missing one. clHeaderRoot is the root itself, so it and
 * getRoot() return the same object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.HomeBanner;
import cn.org.dalrifen.solterex.view.customview.HorizontalNestRecyclerView;

public final class HomeFragmentHomeTabRecommendChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderRoot;

  @NonNull
  public final HomeBanner hbLoop;

  @NonNull
  public final HorizontalNestRecyclerView rvIcon;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewStub vsGift;

  @NonNull
  public final ViewStub vsUpdate;

  private HomeFragmentHomeTabRecommendChannelHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderRoot, @NonNull HomeBanner hbLoop,
      @NonNull HorizontalNestRecyclerView rvIcon, @NonNull View vLine, @NonNull ViewStub vsGift,
      @NonNull ViewStub vsUpdate) {
    this.rootView = rootView;
    this.clHeaderRoot = clHeaderRoot;
    this.hbLoop = hbLoop;
    this.rvIcon = rvIcon;
    this.vLine = vLine;
    this.vsGift = vsGift;
    this.vsUpdate = vsUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeTabRecommendChannelHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeTabRecommendChannelHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. attachToParent decides whether the root is then
    // added to parent, and when it is true parent must not be null.
    View root = inflater.inflate(R.layout.home_fragment_home_tab_recommend_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeTabRecommendChannelHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout clHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.hbLoop;
      HomeBanner hbLoop = ViewBindings.findChildViewById(rootView, id);
      if (hbLoop == null) {
        break missingId;
      }

      id = R.id.rvIcon;
      HorizontalNestRecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      // The resource id is v_line though the field is vLine; renaming the id in the layout must
      // keep this lookup in step.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A ViewStub replaces itself in the tree once inflated, so bind must run before vsGift or
      // vsUpdate is inflated. Otherwise this lookup finds nothing and bind throws. The fields keep
      // the stub objects afterwards.
      id = R.id.vsGift;
      ViewStub vsGift = ViewBindings.findChildViewById(rootView, id);
      if (vsGift == null) {
        break missingId;
      }

      id = R.id.vsUpdate;
      ViewStub vsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vsUpdate == null) {
        break missingId;
      }

      return new HomeFragmentHomeTabRecommendChannelHeaderBinding((ConstraintLayout) rootView,
          clHeaderRoot, hbLoop, rvIcon, vLine, vsGift, vsUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
