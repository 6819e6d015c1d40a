/*
 * Wraps the global-search screen: a LinearLayout top view with two included sections, a no-result
 * text view, a loading overlay with a progress bar, and two lists. bind looks up the views in a
 * fixed order. It turns each included section into its own nested binding as soon as that section
 * is found. Only after all seven lookups succeed does it build the holder. Any failure, its own or
 * one from a nested bind, stops binding at that point.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

/**
 * Generated class from act_global_search.xml.
 */
public final class ActGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding over the included bar view, so callers reach the search bar's children through
   * bar rather than by their own IDs here.
   */
  @NonNull
  public final ActGlobalSearchBaseBarBinding bar;

  /**
   * Nested binding over the included header, made by LayoutSearchHeaderBinding.bind from the view
   * carrying the header ID.
   */
  @NonNull
  public final LayoutSearchHeaderBinding header;

  @NonNull
  public final KeyWordsTextView ktvNoResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvNoInputList;

  @NonNull
  public final RecyclerView rvSearchList;

  private ActGlobalSearchBinding(@NonNull LinearLayout root,
      @NonNull ActGlobalSearchBaseBarBinding bar, @NonNull LayoutSearchHeaderBinding header,
      @NonNull KeyWordsTextView ktvNoResult, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvNoInputList,
      @NonNull RecyclerView rvSearchList) {
    this.root = root;
    this.bar = bar;
    this.header = header;
    this.ktvNoResult = ktvNoResult;
    this.progressBar = progressBar;
    this.rlLoading = rlLoading;
    this.rvNoInputList = rvNoInputList;
    this.rvSearchList = rvSearchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; only a true attachToParent adds it to parent,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.act_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGlobalSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup records its ID first, so the reported ID is the first view not found; with
      // ktv_no_result and rv_search_list both missing, the message names only ktv_no_result.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Nested bind runs straight away, so if the bar lacks tv_keyword_hint its exception, naming
      // that ID, escapes here before header or any later ID is checked.
      ActGlobalSearchBaseBarBinding binding_bar = ActGlobalSearchBaseBarBinding.bind(bar);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from this line, and later lookups are
      // skipped.
      LayoutSearchHeaderBinding binding_header = LayoutSearchHeaderBinding.bind(header);

      id = R.id.ktv_no_result;
      KeyWordsTextView ktvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ktvNoResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_no_input_list;
      RecyclerView rvNoInputList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoInputList == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      // Reached only after all seven views were found and both nested bindings were built.
      return new ActGlobalSearchBinding((LinearLayout) rootView, binding_bar, binding_header,
          ktvNoResult, progressBar, rlLoading, rvNoInputList, rvSearchList);
    }
    // Names the ID left in id by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
