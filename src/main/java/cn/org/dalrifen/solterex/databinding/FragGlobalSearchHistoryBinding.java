/*
 * Wraps the inflated frag_global_search_history layout so callers can use its views through typed
 * final fields instead of repeated id lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by id and wraps the searchHistory view in
 * its own ItemSearchHeaderBinding. It builds the instance only when every lookup succeeds and
 * otherwise throws with the name of the first id not found. The root must be a NestedScrollView,
 * and the same object serves as both getRoot's result and the public nsv field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragGlobalSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final LinearLayout llChildSearchInlet;

  @NonNull
  public final MagicIndicator miHot;

  /**
   * Not looked up as a child: bind casts the root into this field, so nsv and getRoot() return the
   * same object.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MyRecyclerView rvHistory;

  @NonNull
  public final MyRecyclerView rvHotWord;

  /**
   * A nested binding rather than a plain view, giving typed access to the header's own children
   * through this one field.
   */
  @NonNull
  public final ItemSearchHeaderBinding searchHistory;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvRecentTitle;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final ViewPager2 vpHot;

  private FragGlobalSearchHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout clRoot, @NonNull LinearLayout llChildSearchInlet,
      @NonNull MagicIndicator miHot, @NonNull NestedScrollView nsv,
      @NonNull MyRecyclerView rvHistory, @NonNull MyRecyclerView rvHotWord,
      @NonNull ItemSearchHeaderBinding searchHistory, @NonNull TextView tvDes,
      @NonNull TextView tvHotTitle, @NonNull TextView tvRecentTitle, @NonNull View vDivider1,
      @NonNull View vDivider2, @NonNull ViewPager2 vpHot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llChildSearchInlet = llChildSearchInlet;
    this.miHot = miHot;
    this.nsv = nsv;
    this.rvHistory = rvHistory;
    this.rvHotWord = rvHotWord;
    this.searchHistory = searchHistory;
    this.tvDes = tvDes;
    this.tvHotTitle = tvHotTitle;
    this.tvRecentTitle = tvRecentTitle;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vpHot = vpHot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGlobalSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGlobalSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, which bind
    // needs, rather than the parent. The parent, when given, still supplies the layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.frag_global_search_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGlobalSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the one error path below. Because id is assigned just
    // before each lookup, after a break it holds the first id not found in this checking order,
    // not every missing one.
    missingId: {
      id = R.id.clRoot;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.llChildSearchInlet;
      LinearLayout llChildSearchInlet = ViewBindings.findChildViewById(rootView, id);
      if (llChildSearchInlet == null) {
        break missingId;
      }

      id = R.id.miHot;
      MagicIndicator miHot = ViewBindings.findChildViewById(rootView, id);
      if (miHot == null) {
        break missingId;
      }

      // The root is reused instead of searched for. If rootView is not a NestedScrollView, this
      // cast throws ClassCastException rather than the missing-view error.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.rvHistory;
      MyRecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvHotWord;
      MyRecyclerView rvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (rvHotWord == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      View searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }
      // Binds the header's own views straight away, so any exception from the nested bind leaves
      // this method before the ids below are checked.
      ItemSearchHeaderBinding binding_searchHistory = ItemSearchHeaderBinding.bind(searchHistory);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvHotTitle;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tvRecentTitle;
      TextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.vpHot;
      ViewPager2 vpHot = ViewBindings.findChildViewById(rootView, id);
      if (vpHot == null) {
        break missingId;
      }

      return new FragGlobalSearchHistoryBinding((NestedScrollView) rootView, clRoot,
          llChildSearchInlet, miHot, nsv, rvHistory, rvHotWord, binding_searchHistory, tvDes,
          tvHotTitle, tvRecentTitle, vDivider1, vDivider2, vpHot);
    }
    // Converts the numeric id into its resource name so the message names the layout entry that is
    // absent, not an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
