/*
 * Binds a ConstraintLayout-rooted layout to typed fields: nested constraint layouts, an image, an
 * included header, a scroll view, two circular images, seven custom text views and a plain view.
 * inflate creates the views detached and optionally adds them to the parent before calling bind.
 * bind resolves children by ID in a fixed order, wraps the included header in its own
 * ProgressLayoutBinding, and throws naming the first ID it cannot find. The root view is stored
 * twice, as rootLayout and as layoutThree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.CircleImageView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class PersonalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ImageView imageView;

  /**
   * Nested binding for the included header; its own fields are reached through this object rather
   * than through this class.
   */
  @NonNull
  public final ProgressLayoutBinding includedHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final CircleImageView badgeView;

  @NonNull
  public final DSTextView nameText;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final DSTextView infoText;

  @NonNull
  public final DSTextView valueText;

  @NonNull
  public final DSTextView labelText;

  @NonNull
  public final DSTextView captionText;

  @NonNull
  public final View divider;

  public PersonalInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull ImageView imageView,
      @NonNull ProgressLayoutBinding includedHeader, @NonNull NestedScrollView scrollView,
      @NonNull CircleImageView avatarView, @NonNull CircleImageView badgeView,
      @NonNull DSTextView nameText, @NonNull DSTextView titleText, @NonNull DSTextView subtitleText,
      @NonNull DSTextView infoText, @NonNull DSTextView valueText, @NonNull DSTextView labelText,
      @NonNull DSTextView captionText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.imageView = imageView;
    this.includedHeader = includedHeader;
    this.scrollView = scrollView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the caller must pass a non-null parent, since
    // addView is then called on it.
    View root = inflater.inflate(2131493145, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below shares one failure exit: a null result breaks out with id left at the
    // missing ID.
    missingId: {
      id = 2131296495;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131296504;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // layoutThree is the root itself, cast rather than looked up, so it is the same object as
      // rootLayout. Because this cast comes after the first two lookups, a missing layoutOne or
      // layoutTwo is reported before a wrong root type is.
      ConstraintLayout layoutThree = (ConstraintLayout) rootView;

      id = 2131296952;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297197;
      // The included layout is first found as a plain View so that a missing include reports this
      // ID through the shared failure path.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // Binding of the include's own children is delegated to ProgressLayoutBinding.bind; anything
      // it throws passes straight out of this method.
      ProgressLayoutBinding binding_includedHeader = ProgressLayoutBinding.bind(includedHeader);

      id = 2131297299;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only the ID distinguishes the two CircleImageView lookups, so swapping IDs here would
      // silently swap avatarView and badgeView.
      id = 2131297535;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131297544;
      CircleImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The seven DSTextView lookups all yield the same type, so the compiler cannot catch an ID
      // paired with the wrong field.
      id = 2131298156;
      DSTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298233;
      DSTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298234;
      DSTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298235;
      DSTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131298303;
      DSTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131298304;
      DSTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131298305;
      DSTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131298432;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for rootLayout; this succeeds whenever the
      // earlier cast for layoutThree did.
      return new PersonalInfoBinding((ConstraintLayout) rootView, layoutOne, layoutTwo,
          layoutThree, imageView, binding_includedHeader, scrollView, avatarView, badgeView,
          nameText, titleText, subtitleText, infoText, valueText, labelText, captionText, divider);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
