/*
 * Binds a layout's views to typed fields so callers can reach them without repeated lookups.
 * inflate adds the layout's contents directly under the given parent and then calls bind on that
 * parent, so the parent becomes the root and every child lookup runs against it. bind resolves
 * five children by resource ID in a fixed order and throws on the first one absent, so a
 * constructed binding holds every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class CardContentBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DSTextView firstText;

  @NonNull
  public final DSTextView secondText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  public CardContentBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull DSTextView firstText, @NonNull DSTextView secondText, @NonNull TextView textView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds it.
   */
  @NonNull
  public static CardContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form of inflate attaches the inflated views to parent, which is why its
    // return value is ignored and parent is bound instead.
    inflater.inflate(2131493508, parent);
    return bind(parent);
  }

  @NonNull
  public static CardContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the code after the block reports exactly that view.
    missingId: {
      id = 2131297072;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298158;
      DSTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298177;
      DSTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298275;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131298408;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CardContentBinding(rootView, imageView, firstText, secondText, textView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
