/*
 * Binds a detail screen whose ConstraintLayout root holds a nested scrolling container, a
 * RecyclerView, a title view, seven TextViews, three plain views and a FrameLayout placeholder
 * with a Group and nine ImageViews. inflate creates the view tree and passes its root to bind.
 * bind takes contentLayout from the root itself, then resolves twenty-four children one at a time
 * in declaration order and stops at the first that is missing. A caller therefore receives either
 * a binding with every reference filled or a NullPointerException naming the missing id.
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
import cn.org.dalrifen.solterex.view.customview.core.view.NestedScrollingDetailContainer;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is not found by id. When the binding comes from bind, it and rootView are the same
   * object, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollingDetailContainer nestedContainer;

  @NonNull
  public final FrameLayout placeholder;

  /**
   * A ConstraintLayout Group is a View subclass, so the same id lookup used for the other children
   * finds it. Like the rest, it is required.
   */
  @NonNull
  public final Group placeholderGroup;

  @NonNull
  public final ImageView placeholderImageAvatar;

  @NonNull
  public final ImageView placeholderImageFemale;

  @NonNull
  public final ImageView placeholderImageHeight;

  @NonNull
  public final ImageView placeholderImageIdCard;

  @NonNull
  public final ImageView placeholderImageJd;

  @NonNull
  public final ImageView placeholderImageJobNumber;

  @NonNull
  public final ImageView placeholderImageLocation;

  @NonNull
  public final ImageView placeholderImagePaper;

  @NonNull
  public final ImageView placeholderImagePrice;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * WhiteboardBinding uses the same id name for its title view. Each binding searches only below
   * its own root, so the shared name does not make the two lookups interfere.
   */
  @NonNull
  public final BaseTitleView titleView;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvJobNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  public ScrollDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollingDetailContainer nestedContainer,
      @NonNull FrameLayout placeholder, @NonNull Group placeholderGroup,
      @NonNull ImageView placeholderImageAvatar, @NonNull ImageView placeholderImageFemale,
      @NonNull ImageView placeholderImageHeight, @NonNull ImageView placeholderImageIdCard,
      @NonNull ImageView placeholderImageJd, @NonNull ImageView placeholderImageJobNumber,
      @NonNull ImageView placeholderImageLocation, @NonNull ImageView placeholderImagePaper,
      @NonNull ImageView placeholderImagePrice, @NonNull RecyclerView recyclerView,
      @NonNull BaseTitleView titleView, @NonNull TextView tvHeight, @NonNull TextView tvIdCard,
      @NonNull TextView tvJd, @NonNull TextView tvJobNumber, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nestedContainer = nestedContainer;
    this.placeholder = placeholder;
    this.placeholderGroup = placeholderGroup;
    this.placeholderImageAvatar = placeholderImageAvatar;
    this.placeholderImageFemale = placeholderImageFemale;
    this.placeholderImageHeight = placeholderImageHeight;
    this.placeholderImageIdCard = placeholderImageIdCard;
    this.placeholderImageJd = placeholderImageJd;
    this.placeholderImageJobNumber = placeholderImageJobNumber;
    this.placeholderImageLocation = placeholderImageLocation;
    this.placeholderImagePaper = placeholderImagePaper;
    this.placeholderImagePrice = placeholderImagePrice;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvHeight = tvHeight;
    this.tvIdCard = tvIdCard;
    this.tvJd = tvJd;
    this.tvJobNumber = tvJobNumber;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, so the returned root has no container and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params, and the explicit addView below does
    // the attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131492892, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The remaining ids are checked in the same order the fields are declared. If tv_name and
      // view_line_2 were both absent, the block breaks at tv_name and reports only that name.
      id = R.id.nestedContainer;
      NestedScrollingDetailContainer nestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_group;
      // The result is assigned to Group, so a view with this id of another class throws
      // ClassCastException here, not the missing-view exception.
      Group placeholderGroup = ViewBindings.findChildViewById(rootView, id);
      if (placeholderGroup == null) {
        break missingId;
      }

      // The nine placeholder images are each required on their own. Leaving out any one of them
      // makes bind fail, even though they sit under the same group.
      id = R.id.placeholder_image_avatar;
      ImageView placeholderImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageAvatar == null) {
        break missingId;
      }

      id = R.id.placeholder_image_female;
      ImageView placeholderImageFemale = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageFemale == null) {
        break missingId;
      }

      id = R.id.placeholder_image_height;
      ImageView placeholderImageHeight = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageHeight == null) {
        break missingId;
      }

      id = R.id.placeholder_image_id_card;
      ImageView placeholderImageIdCard = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageIdCard == null) {
        break missingId;
      }

      id = R.id.placeholder_image_jd;
      ImageView placeholderImageJd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageJd == null) {
        break missingId;
      }

      id = R.id.placeholder_image_job_number;
      ImageView placeholderImageJobNumber = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageJobNumber == null) {
        break missingId;
      }

      id = R.id.placeholder_image_location;
      ImageView placeholderImageLocation = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageLocation == null) {
        break missingId;
      }

      id = R.id.placeholder_image_paper;
      ImageView placeholderImagePaper = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImagePaper == null) {
        break missingId;
      }

      id = R.id.placeholder_image_price;
      ImageView placeholderImagePrice = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImagePrice == null) {
        break missingId;
      }

      // The typed lookups for recyclerView and titleView work the same way as the others. A view
      // with the right id but the wrong class fails on assignment, not at the null check.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      BaseTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_jd;
      TextView tvJd = ViewBindings.findChildViewById(rootView, id);
      if (tvJd == null) {
        break missingId;
      }

      id = R.id.tv_job_number;
      TextView tvJobNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJobNumber == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The three view_line children are checked last. A layout missing only one of them gets past
      // all twenty-one earlier checks before it fails.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // rootView is passed here a second time through contentLayout, so both fields of the new
      // binding point at the same ConstraintLayout.
      return new ScrollDetailBinding((ConstraintLayout) rootView, contentLayout, nestedContainer,
          placeholder, placeholderGroup, placeholderImageAvatar, placeholderImageFemale,
          placeholderImageHeight, placeholderImageIdCard, placeholderImageJd,
          placeholderImageJobNumber, placeholderImageLocation, placeholderImagePaper,
          placeholderImagePrice, recyclerView, titleView, tvHeight, tvIdCard, tvJd, tvJobNumber,
          tvLocation, tvName, tvPrice, viewLine1, viewLine2, viewLine3);
    }
    // This line is reached only by a break. id holds the value assigned just before the failing
    // lookup, which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
