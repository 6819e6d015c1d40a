/*
 * Holds typed references for the content_text layout: a LinearLayout root and one DSTextView found
 * beneath it. inflate creates the layout and passes its root to bind, which resolves the text view
 * and builds the holder.
 */
package app.databinding;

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

public final class ContentTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DSTextView textView;

  public ContentTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull DSTextView textView) {
    this.rootView = rootView;
    this.content = content;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTextBinding bind(@NonNull View rootView) {
    // content is the root itself, not a child, so content and rootView refer to the same object. A
    // root that is not a LinearLayout fails here with ClassCastException before any lookup.
    LinearLayout content = (LinearLayout) rootView;

    int id = R.id.textView;
    // Only one child is needed, so a null result throws at once and names the full resource name
    // of R.id.textView.
    DSTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ContentTextBinding((LinearLayout) rootView, content, textView);
  }

  @NonNull
  public static ContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below attaches the root when asked, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
