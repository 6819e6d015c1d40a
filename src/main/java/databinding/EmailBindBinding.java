/*
 * Gives typed access to the views of one inflated layout. Both inflate overloads end in bind,
 * which resolves the seven child views by id inside a labeled block. It constructs the binding
 * only when every one is found, and the constructor just stores them. getRoot returns the root
 * given to bind, cast to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binds R.layout.email_bind, the send-guide-by-email dialog of
 * cn.org.dalrifen.solterex.view.fragment.EmailBindFragment: the scrolling area, the bottom bar with
 * the cancel and submit texts, the email field with its clear button, and the format error text.
 */
public final class EmailBindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView inputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submitButton;

  private EmailBindBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView clearButton, @NonNull EditText emailInput, @NonNull TextView errorText,
      @NonNull TextView inputLayout, @NonNull ScrollView scrollView,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clearButton = clearButton;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached by addView below. With
    // attachToParent set to true, parent must not be null.
    View root = inflater.inflate(R.layout.email_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id in the order bottom_bar, clear_button, email_input, error_text,
   * input_layout, scroll_view, submit_button.
   */
  @NonNull
  public static EmailBindBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw below.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextView inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type throws ClassCastException.
      return new EmailBindBinding((FrameLayout) rootView, bottomBar, clearButton, emailInput,
          errorText, inputLayout, scrollView, submitButton);
    }
    // getResourceName gives the package:id/name form. For example, when the email field is
    // missing, the message ends in id/email_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
