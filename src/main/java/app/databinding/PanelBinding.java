/*
 * Binds the views of the panel layout, which is inflated straight into a given parent. inflate
 * adds the layout's content to parent and then runs bind on parent itself, so parent becomes
 * rootView. bind finds four item views and wraps each in an ImageTwoTextBinding. It then finds the
 * icon, the container and two DSTextView texts, and throws with the resource name of the first id
 * it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class PanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * Each item binding is made by ImageTwoTextBinding.bind on the item's view, right after that
   * item is found and before the next lookup.
   */
  @NonNull
  public final ImageTwoTextBinding itemFirst;

  @NonNull
  public final ImageTwoTextBinding itemFourth;

  @NonNull
  public final ImageTwoTextBinding itemSecond;

  @NonNull
  public final ImageTwoTextBinding itemThird;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final DSTextView titleText;

  /**
   * Parameter order differs from field order: bind passes the items first, then icon, container,
   * title and subtitle.
   */
  public PanelBinding(@NonNull View rootView, @NonNull ImageTwoTextBinding itemFirst,
      @NonNull ImageTwoTextBinding itemSecond, @NonNull ImageTwoTextBinding itemThird,
      @NonNull ImageTwoTextBinding itemFourth, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull DSTextView titleText,
      @NonNull DSTextView subtitleText) {
    this.rootView = rootView;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView may be any View and is stored as given, without a cast, so the parent passed by
   * inflate becomes the root.
   */
  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_first;
      View itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }
      ImageTwoTextBinding binding_itemFirst = ImageTwoTextBinding.bind(itemFirst);

      id = R.id.item_second;
      View itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }
      ImageTwoTextBinding binding_itemSecond = ImageTwoTextBinding.bind(itemSecond);

      id = R.id.item_third;
      View itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }
      ImageTwoTextBinding binding_itemThird = ImageTwoTextBinding.bind(itemThird);

      id = R.id.item_fourth;
      View itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }
      ImageTwoTextBinding binding_itemFourth = ImageTwoTextBinding.bind(itemFourth);

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_text;
      DSTextView titleText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      DSTextView subtitleText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new PanelBinding(rootView, binding_itemFirst, binding_itemSecond, binding_itemThird,
          binding_itemFourth, icon, container, titleText, subtitleText);
    }
    // For example, with all four items present but container absent, id is R.id.container here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and then bound through it; this
    // check throws a NullPointerException naming parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and bind then searches all of
    // parent, so parent must not already hold other views with these ids or those could be found
    // first.
    inflater.inflate(R.layout.panel, parent);
    return bind(parent);
  }
}
