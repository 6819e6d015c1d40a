/*
 * Binds a layout inflated directly into parent and treats parent itself as the root, so parent is
 * required. bind looks up two child views by id and wraps each in its own nested binding,
 * TitleBarBinding and PickerViewBinding. If either lookup fails, bind throws a
 * NullPointerException naming the missing id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final PickerViewBinding footer;

  public HeaderBinding(@NonNull View rootView, @NonNull TitleBarBinding titleBar,
      @NonNull PickerViewBinding footer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the root handed to bind is
    // parent, not the inflated view.
    inflater.inflate(2131493477, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // id is left on the first required view that was not found
    int id;
    // id is written before each search, so a break leaves id on the view that was not found. For
    // example, if the title bar is found but the footer is not, id holds the footer id at the
    // throw below.
    missingId: {
      View titleBar;
      id = 2131296856;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested title bar binding is built as soon as its view is found, before the footer
      // lookup can fail.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      View footer;
      id = 2131298424;
      footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      PickerViewBinding binding_footer = PickerViewBinding.bind(footer);

      return new HeaderBinding(rootView, binding_titleBar, binding_footer);
    }
    // Resource name of the failing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
