/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root, a
 * HomeBanner and two ViewStubs. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each required child by id, then either builds the holder or throws an exception
 * naming the first id it could not find. contentLayout is not looked up; bind fills it with the
 * root cast again, so it and rootView point at the same object.
 */
package app.databinding;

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

public final class BannerStubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HomeBanner banner;

  @NonNull
  public final ViewStub stubFirst;

  @NonNull
  public final ViewStub stubSecond;

  public BannerStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull HomeBanner banner,
      @NonNull ViewStub stubFirst, @NonNull ViewStub stubSecond) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.banner = banner;
    this.stubFirst = stubFirst;
    this.stubSecond = stubSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view. The addView below
    // does the attaching, and passing true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(2131493211, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerStubBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the missing view. For example, if
    // banner is found but stub_first is not, the message names stub_first and stub_second is never
    // checked.
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.banner;
      HomeBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.stub_first;
      ViewStub stubFirst = ViewBindings.findChildViewById(rootView, id);
      if (stubFirst == null) {
        break missingId;
      }

      id = R.id.stub_second;
      ViewStub stubSecond = ViewBindings.findChildViewById(rootView, id);
      if (stubSecond == null) {
        break missingId;
      }

      return new BannerStubBinding((ConstraintLayout) rootView, contentLayout, banner, stubFirst,
          stubSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
