/*
 * Binds the views of the layout_page_error layout: an image, a content text and a RoundTextView,
 * all under a ConstraintLayout root. inflate creates the tree, attaches it to the parent only when
 * asked, and passes the layout root to bind. bind looks up imgAnchor, then tvContent, then tvSkip.
 * The first one that is absent is named in a NullPointerException, and no binding is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class LayoutPageErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnchor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvSkip;

  private LayoutPageErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAnchor,
      @NonNull TextView tvContent, @NonNull RoundTextView tvSkip) {
    this.rootView = rootView;
    this.imgAnchor = imgAnchor;
    this.tvContent = tvContent;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so inflate returns the layout's own root,
    // which is what bind expects. It is added to the parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_page_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageErrorBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up. If a lookup breaks out, id still holds that value,
    // which is used to build the error message.
    int id;
    missingId: {
      id = R.id.imgAnchor;
      ImageView imgAnchor = ViewBindings.findChildViewById(rootView, id);
      if (imgAnchor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      RoundTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // All three children were found. The cast to ConstraintLayout happens only now, so a
      // mismatched root type shows up as ClassCastException rather than as a missing ID.
      return new LayoutPageErrorBinding((ConstraintLayout) rootView, imgAnchor, tvContent, tvSkip);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/tvSkip" from the
    // resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
