/*
 * Gives typed access to the reload button and error text of an error panel layout. inflate creates
 * the tree unattached, optionally adds it to parent, and calls bind. bind looks up btn_reload_page
 * before error_text with ViewBindings, throws naming the first missing id, and then casts the root
 * to LinearLayout. NoteBinding.bind calls bind directly on the included view instead of inflating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binding for web_error, the load-error panel over a web page (NoteBinding.errorLayout):
 * errorText shows the error, btnReloadPage reloads the page.
 */
public final class WebErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReloadPage;

  @NonNull
  public final TextView errorText;

  private WebErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReloadPage,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.btnReloadPage = btnReloadPage;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.web_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_reload_page;
      // If both views are absent, the exception names btn_reload_page because it is looked up
      // first.
      TextView btnReloadPage = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadPage == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root that is not a LinearLayout gives
      // ClassCastException rather than the missing-view message.
      return new WebErrorBinding((LinearLayout) rootView, btnReloadPage, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
