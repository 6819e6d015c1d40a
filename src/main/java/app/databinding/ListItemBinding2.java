/*
 * Binds the views of a list-row layout whose children are inflated directly into a caller-supplied
 * parent. No root view is created for the layout. inflateInto inflates into the parent and then
 * calls bind on that parent. bind finds an icon, three DSTextViews and a divider there in a fixed
 * order, and throws naming the first id it cannot find. getRoot returns the parent itself rather
 * than a view made from this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ListItemBinding2 implements ViewBinding {
  /**
   * Holds whichever view was given to bind; through inflateInto this is the parent ViewGroup.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final DSTextView valueText;

  @NonNull
  public final View divider;

  public ListItemBinding2(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull DSTextView titleText, @NonNull DSTextView subtitleText,
      @NonNull DSTextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_title;
      DSTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      DSTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // valueText is found under R.id.subtitleText, while the subtitleText field comes from
      // R.id.item_subtitle. Renaming either id in the layout requires changing the matching lookup
      // here.
      id = R.id.subtitleText;
      DSTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // divider is kept as a plain View, so any view type with this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type passed to bind is accepted as the
      // root.
      return new ListItemBinding2(rootView, icon, titleText, subtitleText, valueText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBinding2 inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check gives a NullPointerException with the message parent before the inflater is
    // touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are inflated straight into parent, so they are bound from parent.
    inflater.inflate(2131493347, parent);
    // The children now sit among whatever else parent already holds, and the lookups search that
    // whole parent.
    return bind(parent);
  }
}
