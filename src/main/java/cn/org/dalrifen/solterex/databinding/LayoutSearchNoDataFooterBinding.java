/*
 * Holds typed references to the views of the search no-data footer layout, so callers reach them
 * without repeated lookups. The inflate overloads create the layout and hand its root to bind.
 * bind looks up each required child by id in a fixed order, then either builds the binding or
 * throws naming the first id it could not find. Every field is assigned once in the private
 * constructor, so a binding can only be obtained through inflate or bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.LabelsView;

public final class LayoutSearchNoDataFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gpFooter;

  @NonNull
  public final Group gpRelatedWord;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView tvNoWantedResult;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * Private so that instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private LayoutSearchNoDataFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpFooter, @NonNull Group gpRelatedWord, @NonNull LabelsView labels,
      @NonNull TextView tvNoWantedResult, @NonNull TextView tvRelatedTitle,
      @NonNull TextView tvSuggest, @NonNull TextView tvTips, @NonNull View vBg,
      @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.gpFooter = gpFooter;
    this.gpRelatedWord = gpRelatedWord;
    this.labels = labels;
    this.tvNoWantedResult = tvNoWantedResult;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvSuggest = tvSuggest;
    this.tvTips = tvTips;
    this.vBg = vBg;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNoDataFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached to anything and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNoDataFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below when asked, so inflation and attaching stay two
    // separate steps.
    View root = inflater.inflate(R.layout.layout_search_no_data_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNoDataFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the id that failed. For
      // example, if gpFooter is found but gpRelatedWord is not, the message names gpRelatedWord
      // and no later view is searched.
      id = R.id.gpFooter;
      Group gpFooter = ViewBindings.findChildViewById(rootView, id);
      if (gpFooter == null) {
        break missingId;
      }

      id = R.id.gpRelatedWord;
      Group gpRelatedWord = ViewBindings.findChildViewById(rootView, id);
      if (gpRelatedWord == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.tv_no_wanted_result;
      TextView tvNoWantedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWantedResult == null) {
        break missingId;
      }

      id = R.id.tvRelatedTitle;
      TextView tvRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all ten children were found.
      return new LayoutSearchNoDataFooterBinding((ConstraintLayout) rootView, gpFooter, gpRelatedWord,
          labels, tvNoWantedResult, tvRelatedTitle, tvSuggest, tvTips, vBg, vDivider1, vDivider2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
