/*
 * Binds a list screen layout with a LinearLayout root holding a ConstraintLayout container, a
 * constraint Group, a RecyclerView, three TextViews, an ImageView and a RoundTextView. The inflate
 * overloads produce the tree detached, attach it only when asked, and pass it to bind. bind runs
 * eight lookups in a fixed order and builds the binding only when every one succeeds; the first
 * miss becomes a NullPointerException with that view's resource name. The binding sets nothing on
 * the views and only exposes them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ConstraintLayout found under the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView footerText;

  public RecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout listContainer, @NonNull Group contentGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull RoundTextView actionButton,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.contentGroup = contentGroup;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attachToParent true then requires
    // parent to be non-null for addView.
    View root = inflater.inflate(2131493029, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id holding the missing view's id, bypassing the
    // constructor.
    missingId: {
      id = 2131296488;
      // Nested layouts are found the same way as leaf views; the cast throws ClassCastException if
      // this id resolves to another type.
      ConstraintLayout listContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131296779;
      // The Group is a ConstraintLayout helper; its visibility is applied to the views it
      // references.
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131297480;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297772;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297773;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297820;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297846;
      // RoundTextView must be the view's actual class or the cast throws ClassCastException.
      RoundTextView actionButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297848;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only with all eight views found; the root cast fails if the top view is not a
      // LinearLayout.
      return new RecyclerListBinding((LinearLayout) rootView, listContainer, contentGroup,
          recyclerView, titleText, subtitleText, icon, actionButton, footerText);
    }
    // The resource name of the first missing id goes into the message; an unknown id throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
