/*
 * Binds the title_list layout: a FrameLayout root with sixteen child views. These are a title bar,
 * a ConstraintLayout container, a search input, a ConstraintLayout Group, three images, three
 * round action buttons, a RecyclerView, four labels and a divider. inflate creates the tree and
 * hands its root to bind. bind resolves each child by id in declaration order and returns a
 * binding only if all sixteen exist, otherwise throwing with the first missing id. Fields are
 * final, so one binding always refers to the views of the single tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundEditText;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

/**
 * Each public field is a child found beneath rootView, not rootView itself. The lookup helper
 * searches descendants of the root, never the root view.
 */
public final class TitleListBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundEditText searchInput;

  /**
   * Group is a ConstraintLayout helper view, which is why an ordinary view-id lookup can return
   * it.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final RoundTextView actionButtonTwo;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RoundTextView actionButtonThree;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final View divider;

  /**
   * Stores the sixteen children in the order bind passes them. Swapping two arguments of the same
   * type, such as the RoundTextView buttons, would compile but bind the wrong views.
   */
  public TitleListBinding2(@NonNull FrameLayout rootView, @NonNull BaseTitleView titleBar,
      @NonNull ConstraintLayout container, @NonNull RoundEditText searchInput,
      @NonNull Group group, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull RoundTextView actionButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView labelOne,
      @NonNull RoundTextView actionButtonTwo, @NonNull TextView labelTwo,
      @NonNull RoundTextView actionButtonThree, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull View divider) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.container = container;
    this.searchInput = searchInput;
    this.group = group;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.actionButtonTwo = actionButtonTwo;
    this.labelTwo = labelTwo;
    this.actionButtonThree = actionButtonThree;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params.
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookup order: title_bar, container, search_input, group, icon_one to icon_three,
      // action_button_one, recycler_view, label_one, action_button_two, label_two,
      // action_button_three, label_three, label_four, divider. A layout missing both group and
      // divider is reported as missing group.
      id = R.id.title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_input;
      // The view at search_input must be a RoundEditText. Any other type fails this assignment
      // with ClassCastException instead of reaching the missing-view path.
      RoundEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // The first action button is found under action_button_one but stored in the field
      // actionButton, while the other two keep their number in the field name.
      id = R.id.action_button_one;
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.action_button_two;
      RoundTextView actionButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTwo == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.action_button_three;
      RoundTextView actionButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonThree == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is requested as bare View, so any widget with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root must be a FrameLayout, the type
      // getRoot declares.
      return new TitleListBinding2((FrameLayout) rootView, titleBar, container, searchInput, group,
          iconOne, iconTwo, iconThree, actionButton, recyclerView, labelOne, actionButtonTwo,
          labelTwo, actionButtonThree, labelThree, labelFour, divider);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
