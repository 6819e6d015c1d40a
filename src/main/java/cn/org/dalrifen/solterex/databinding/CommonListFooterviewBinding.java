/*
 * Binds the list footer layout: a LinearLayout root holding a RelativeLayout container, a progress
 * bar and a DSTextView. Inflation always detaches first and attaches by hand only when asked, then
 * bind resolves the three children by id in a fixed order. The first id not found is turned into
 * its resource name and reported through a NullPointerException, so a layout edit that drops or
 * renames one of these ids fails at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class CommonListFooterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonListFooterParent;

  @NonNull
  public final ProgressBar commonListFooterProgressbar;

  @NonNull
  public final DSTextView commonListFooterText;

  private CommonListFooterviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonListFooterParent,
      @NonNull ProgressBar commonListFooterProgressbar, @NonNull DSTextView commonListFooterText) {
    this.rootView = rootView;
    this.commonListFooterParent = commonListFooterParent;
    this.commonListFooterProgressbar = commonListFooterProgressbar;
    this.commonListFooterText = commonListFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListFooterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListFooterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; addView below does the attaching, and throws if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.common_list_footerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListFooterviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it holds exactly the id that was
    // not found; e.g. a missing text view leaves id at common_list_footer_text.
    missingId: {
      id = R.id.common_list_footer_parent;
      RelativeLayout commonListFooterParent = ViewBindings.findChildViewById(rootView, id);
      if (commonListFooterParent == null) {
        break missingId;
      }

      id = R.id.common_list_footer_progressbar;
      ProgressBar commonListFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (commonListFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.common_list_footer_text;
      DSTextView commonListFooterText = ViewBindings.findChildViewById(rootView, id);
      if (commonListFooterText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // surfaces as ClassCastException, not as the missing-view message.
      return new CommonListFooterviewBinding((LinearLayout) rootView, commonListFooterParent,
          commonListFooterProgressbar, commonListFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
