/*
 * Gives typed access to a refresh-list screen: a ConstraintLayout root holding an app bar, a title
 * view, two images, a text view, a divider, a SmartRefreshLayout, a refresh header and footer, and
 * a RecyclerView. Both inflate overloads inflate refresh_list and hand the root to bind, which
 * resolves ten children by ID and passes them to the constructor. The fields are final, so a
 * binding stays tied to one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final CommonRefreshHeader header;

  /**
   * Resolved from the leftImage ID, not from an ID named after the field.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Resolved from the rightImage ID.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Resolved from the listRecyclerView ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BaseTitleView titleView;

  /**
   * Argument order differs from field order. firstImage and secondImage are adjacent ImageViews,
   * so swapping them compiles but exchanges which view each field holds.
   */
  public RefreshListBinding3(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ClassicsFooter footer, @NonNull CommonRefreshHeader header,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull BaseTitleView titleView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.footer = footer;
    this.header = header;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attachment happens afterwards through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    int id;
    // Lookups run from appBar through dividerView. id is overwritten before each search, so a null
    // result breaks out with id pointing at the missing view, and later views are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      CommonRefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      BaseTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root element is not a ConstraintLayout.
      return new RefreshListBinding3((ConstraintLayout) rootView, appBar, footer, header,
          firstImage, secondImage, titleView, recyclerView, refreshLayout, textView, dividerView);
    }
    // For example, if the root lacks the refreshLayout child, the first seven lookups succeed, the
    // eighth breaks out, and the message names refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
