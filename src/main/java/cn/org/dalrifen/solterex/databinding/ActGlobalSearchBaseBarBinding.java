/*
 * Wraps the global-search bar layout, whose top view serves both as the root and as the search-bar
 * field, plus one keyword-hint text view. The inflate overloads build the tree and hand it to
 * bind. ActGlobalSearchBinding reuses bind on an included view.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Generated class from act_global_search_base_bar.xml.
 */
public final class ActGlobalSearchBaseBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Always the same object as root, because bind casts the top view into both fields.
   */
  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final DSTextView tvKeywordHint;

  private ActGlobalSearchBaseBarBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llSearchBar, @NonNull DSTextView tvKeywordHint) {
    this.root = root;
    this.llSearchBar = llSearchBar;
    this.tvKeywordHint = tvKeywordHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActGlobalSearchBaseBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGlobalSearchBaseBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_global_search_base_bar, parent, false);
    // A true flag with a null parent fails on this call with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGlobalSearchBaseBarBinding bind(@NonNull View rootView) {
    // The root view itself is the search bar layout.
    LinearLayout llSearchBar = (LinearLayout) rootView;

    int id;
    // The cast above runs first, so a top view of the wrong type throws ClassCastException before
    // the hint lookup takes place.
    missingId: {
      id = R.id.tv_keyword_hint;
      DSTextView tvKeywordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordHint == null) {
        break missingId;
      }

      // The top view is cast a second time for root, so root and llSearchBar refer to one view.
      return new ActGlobalSearchBaseBarBinding((LinearLayout) rootView, llSearchBar, tvKeywordHint);
    }
    // Only reached when tv_keyword_hint was not found; the resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
