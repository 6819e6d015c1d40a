/*
 * Holds typed references to every view that bind requires in the activity_ugc_user_center layout,
 * so callers reach each one through a field instead of a runtime lookup. Both inflate methods
 * inflate that layout resource and hand the resulting root to bind. bind searches under the root
 * for each required id, in a fixed order. Only when every lookup succeeds does it build an
 * instance through the private constructor; otherwise it throws, naming the first id it could not
 * find. All state is final and set once, and getRoot returns the ConstraintLayout that bind
 * received.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this type. Because the
 * constructor is private, the static inflate and bind methods are the only way to obtain an
 * instance.
 */
public final class ActivityUgcUserCenterBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout, so the layout's
   * top-level element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is assigned once in the constructor from a lookup that
   * bind has already checked against null. A binding therefore never holds null for any of these
   * views. Field names are the layout ids in camel case, so group_title becomes groupTitle and
   * ivMore stays ivMore.
   */
  @NonNull
  public final ClassicsFooter cfFooter;

  @NonNull
  public final CommonRefreshHeader crhHeader;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoPublish;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitleHeader;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout layoutAttention;

  @NonNull
  public final CoordinatorLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final ConstraintLayout layoutGoPublish;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final NestedScrollView nvNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TextView tvAddAttention;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvGoPublish;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvPublishHint;

  @NonNull
  public final TextView tvTitleAddAttention;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTitleBar;

  @NonNull
  public final View vTitleBarBg;

  /**
   * The constructor only stores its arguments. Callers must go through bind, which guarantees that
   * none of them is null.
   */
  private ActivityUgcUserCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter cfFooter, @NonNull CommonRefreshHeader crhHeader,
      @NonNull Group groupTitle, @NonNull ImageView ivBack, @NonNull ImageView ivGoPublish,
      @NonNull ImageView ivHeader, @NonNull ImageView ivMore, @NonNull ImageView ivTitleHeader,
      @NonNull ImageView ivTopBg, @NonNull AppBarLayout layoutAppBar,
      @NonNull LinearLayout layoutAttention, @NonNull CoordinatorLayout layoutContent,
      @NonNull LinearLayout layoutFans, @NonNull ConstraintLayout layoutGoPublish,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull NestedScrollView nvNoData,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smRefresh,
      @NonNull TextView tvAddAttention, @NonNull TextView tvAttention,
      @NonNull TextView tvAttentionNum, @NonNull TextView tvFans, @NonNull TextView tvFansNum,
      @NonNull TextView tvGoPublish, @NonNull TextView tvHospital, @NonNull TextView tvPublishHint,
      @NonNull TextView tvTitleAddAttention, @NonNull TextView tvTitleName,
      @NonNull TextView tvUserName, @NonNull View vBg, @NonNull View vLine,
      @NonNull View vTitleBar, @NonNull View vTitleBarBg) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.crhHeader = crhHeader;
    this.groupTitle = groupTitle;
    this.ivBack = ivBack;
    this.ivGoPublish = ivGoPublish;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.ivTitleHeader = ivTitleHeader;
    this.ivTopBg = ivTopBg;
    this.layoutAppBar = layoutAppBar;
    this.layoutAttention = layoutAttention;
    this.layoutContent = layoutContent;
    this.layoutFans = layoutFans;
    this.layoutGoPublish = layoutGoPublish;
    this.layoutTitleBar = layoutTitleBar;
    this.nvNoData = nvNoData;
    this.rvList = rvList;
    this.smRefresh = smRefresh;
    this.tvAddAttention = tvAddAttention;
    this.tvAttention = tvAttention;
    this.tvAttentionNum = tvAttentionNum;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvGoPublish = tvGoPublish;
    this.tvHospital = tvHospital;
    this.tvPublishHint = tvPublishHint;
    this.tvTitleAddAttention = tvTitleAddAttention;
    this.tvTitleName = tvTitleName;
    this.tvUserName = tvUserName;
    this.vBg = vBg;
    this.vLine = vLine;
    this.vTitleBar = vTitleBar;
    this.vTitleBarBg = vTitleBarBg;
  }

  /**
   * getRoot returns the root view that bind was given; it is not a copy and is not looked up
   * again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater creates the root without layout params from any
   * container. The new view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityUgcUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used when inflating the root. The attachToParent flag decides only
   * whether the new root is then added to that parent.
   */
  @NonNull
  public static ActivityUgcUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, LayoutInflater returns the
    // parent instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_ugc_user_center, parent, false);
    // When attachToParent is true, the parent must be non-null, or the addView call throws a
    // NullPointerException. The view is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object's getRoot is the view now inside
    // the parent.
    return bind(root);
  }

  /**
   * bind works on any view inflated from this layout, not only on views created by the inflate
   * methods here. It either returns a binding in which every view was found or throws; it never
   * returns a partial binding.
   */
  @NonNull
  public static ActivityUgcUserCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for all failures. Any lookup that returns null breaks
    // out past the return statement and lands on the error-reporting code below.
    missingId: {
      // The id is written into the shared variable before each lookup. When a break happens, id
      // still holds the id that just failed, and that value is what the message reports.
      id = R.id.cfFooter;
      // findChildViewById returns its result as whatever type the variable declares. A view found
      // under this id but of another class would fail with a ClassCastException here rather than
      // return null.
      ClassicsFooter cfFooter = ViewBindings.findChildViewById(rootView, id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.crhHeader;
      CommonRefreshHeader crhHeader = ViewBindings.findChildViewById(rootView, id);
      if (crhHeader == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_go_publish;
      ImageView ivGoPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPublish == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_title_header;
      ImageView ivTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHeader == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_attention;
      LinearLayout layoutAttention = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttention == null) {
        break missingId;
      }

      id = R.id.layout_content;
      CoordinatorLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_fans;
      LinearLayout layoutFans = ViewBindings.findChildViewById(rootView, id);
      if (layoutFans == null) {
        break missingId;
      }

      id = R.id.layout_go_publish;
      ConstraintLayout layoutGoPublish = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPublish == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.nv_no_data;
      NestedScrollView nvNoData = ViewBindings.findChildViewById(rootView, id);
      if (nvNoData == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sm_refresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_attention;
      TextView tvAddAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_num;
      TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_go_publish;
      TextView tvGoPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPublish == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_publish_hint;
      TextView tvPublishHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishHint == null) {
        break missingId;
      }

      id = R.id.tv_title_add_attention;
      TextView tvTitleAddAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddAttention == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.v_title_bar_bg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      // This point is reached only after all lookups have returned non-null. The constructor
      // arguments follow the same order as the lookups above.
      return new ActivityUgcUserCenterBinding((ConstraintLayout) rootView, cfFooter, crhHeader,
          groupTitle, ivBack, ivGoPublish, ivHeader, ivMore, ivTitleHeader, ivTopBg, layoutAppBar,
          layoutAttention, layoutContent, layoutFans, layoutGoPublish, layoutTitleBar, nvNoData,
          rvList, smRefresh, tvAddAttention, tvAttention, tvAttentionNum, tvFans, tvFansNum,
          tvGoPublish, tvHospital, tvPublishHint, tvTitleAddAttention, tvTitleName, tvUserName, vBg,
          vLine, vTitleBar, vTitleBarBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // cfFooter is found but crhHeader is not, id equals R.id.crhHeader and the message ends with
    // something like package:id/crhHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here and not some other exception type. Only the first
    // missing id is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
