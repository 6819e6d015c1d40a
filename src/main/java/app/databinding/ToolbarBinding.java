/*
 * Gives typed access to the toolbar layout's two ImageButtons and four DSTextViews, which are
 * inflated directly into a parent the caller supplies. The only inflate requires that parent, and
 * bind then searches the parent, so getRoot returns the caller's view rather than a view this
 * class created. bind throws a NullPointerException naming the first of the six children not
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final DSTextView contentText;

  @NonNull
  public final DSTextView footerText;

  public ToolbarBinding(@NonNull View rootView, @NonNull ImageButton leftButton,
      @NonNull ImageButton rightButton, @NonNull DSTextView titleText,
      @NonNull DSTextView subtitleText, @NonNull DSTextView contentText,
      @NonNull DSTextView footerText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated into parent and parent becomes the root; a
    // null here fails with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent. Its return value is
    // unused, since bind works from parent.
    inflater.inflate(R.layout.toolbar, parent);
    return bind(parent);
  }

  /**
   * Can also be called on a view that already holds these children; it searches beneath rootView
   * and inflates nothing.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_button;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The title is read from toolbar_title_text, so its id differs from the field name.
      id = R.id.toolbar_title_text;
      DSTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      DSTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      DSTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      DSTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ToolbarBinding((View) rootView, leftButton, rightButton, titleText, subtitleText,
          contentText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
