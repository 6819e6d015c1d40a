/*
 * Binds the activity_drug_latest_news layout to typed fields, so callers reach its ten named child
 * views without repeated lookups. The inflate overloads inflate the layout and pass the root to
 * bind. bind can also be called on a root inflated elsewhere. bind resolves each view by ID
 * beneath the root and builds the object only after all ten are found, so every public field is
 * non-null for the life of the instance. A missing view aborts with a NullPointerException that
 * carries that ID's resource name.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class ActivityDrugLatestNewsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final CommonRefreshHeader chHeader;

  @NonNull
  public final ImageView ivLatestNews;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final BaseTitleView layoutTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final View vTitleBarBg;

  /**
   * Private, so the only way in is bind, which passes only values it has already null-checked.
   */
  private ActivityDrugLatestNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClassicsFooter cfFooter,
      @NonNull CommonRefreshHeader chHeader, @NonNull ImageView ivLatestNews,
      @NonNull ImageView ivTopBg, @NonNull BaseTitleView layoutTitleBar,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smRefresh,
      @NonNull TextView tvDrugName, @NonNull View vTitleBarBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cfFooter = cfFooter;
    this.chHeader = chHeader;
    this.ivLatestNews = ivLatestNews;
    this.ivTopBg = ivTopBg;
    this.layoutTitleBar = layoutTitleBar;
    this.rvList = rvList;
    this.smRefresh = smRefresh;
    this.tvDrugName = tvDrugName;
    this.vTitleBarBg = vTitleBarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent's layout params apply while still
    // returning the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_drug_latest_news, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugLatestNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup fails and breaks out of this block,
    // id still holds the ID that failed; lookups stop at the first failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cfFooter;
      ClassicsFooter cfFooter = ViewBindings.findChildViewById(rootView, id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.chHeader;
      CommonRefreshHeader chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.ivLatestNews;
      ImageView ivLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestNews == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      BaseTitleView layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smRefresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.tvDrugName;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.vTitleBarBg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityDrugLatestNewsBinding((ConstraintLayout) rootView, appBarLayout, cfFooter,
          chHeader, ivLatestNews, ivTopBg, layoutTitleBar, rvList, smRefresh, tvDrugName,
          vTitleBarBg);
    }
    // Turns the numeric ID into its resource name so the message says which view was absent, e.g.
    // a missing rvList is reported in package:id/rvList form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
