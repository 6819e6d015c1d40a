/*
 * Gives typed, final references to a RelativeLayout root and the 36 child views beneath it. Either
 * inflate overload builds the view tree and hands its root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up every child by id in a fixed order. It
 * either returns a fully populated instance or throws an exception naming the first id it could
 * not resolve, so a binding built by bind never holds a null field. The constructor only stores
 * the references it is given and does no lookup itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;
import cn.org.dalrifen.solterex.R;

public final class DetailPanelBinding2 implements ViewBinding {
  /**
   * Filled in bind by casting the view bind received, not by an id lookup. That cast runs only
   * after every child lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Each child field is filled only from bind's lookup of the matching R.id and is final. A
   * binding therefore stays tied to the tree it was bound from, and inflating again yields a new
   * instance rather than updating this one.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * A nested RelativeLayout found by id, distinct from root. root itself is never searched for by
   * id.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView codeText;

  /**
   * Stores each reference exactly as given, in field order, with no checks. Code that calls this
   * constructor directly instead of going through bind must pass non-null views from one tree
   * itself.
   */
  public DetailPanelBinding2(@NonNull RelativeLayout root, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout bodyLayout, @NonNull ImageView badgeImage,
      @NonNull ImageView arrowImage, @NonNull LinearLayout footerLayout,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull ImageView statusIcon,
      @NonNull ImageView actionIcon, @NonNull TextView captionText, @NonNull TextView detailText,
      @NonNull TextView summaryText, @NonNull ImageView thumbImage, @NonNull ImageView markerImage,
      @NonNull ImageView pinImage, @NonNull ImageView flagImage, @NonNull TextView noteText,
      @NonNull ImageView starImage, @NonNull TextView nameText, @NonNull TextView dateText,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout panelLayout,
      @NonNull ImageView closeImage, @NonNull ImageView tagImage,
      @NonNull LinearLayout bottomLayout, @NonNull TextView priceText,
      @NonNull TextView quantityText, @NonNull LinearLayout extraLayout,
      @NonNull TextView weightText, @NonNull LinearLayout sideLayout, @NonNull TextView sizeText,
      @NonNull LinearLayout optionLayout, @NonNull TextView colorText,
      @NonNull TextView codeText) {
    this.root = root;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusIcon = statusIcon;
    this.actionIcon = actionIcon;
    this.captionText = captionText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.thumbImage = thumbImage;
    this.markerImage = markerImage;
    this.pinImage = pinImage;
    this.flagImage = flagImage;
    this.noteText = noteText;
    this.starImage = starImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.progressBar = progressBar;
    this.panelLayout = panelLayout;
    this.closeImage = closeImage;
    this.tagImage = tagImage;
    this.bottomLayout = bottomLayout;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.extraLayout = extraLayout;
    this.weightText = weightText;
    this.sideLayout = sideLayout;
    this.sizeText = sizeText;
    this.optionLayout = optionLayout;
    this.colorText = colorText;
    this.codeText = codeText;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout that bind received, typed narrowly
   * so callers need no cast.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater has nothing to
   * build layout parameters for the root from, and the tree comes back detached.
   */
  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource given by the literal id and binds it. parent, when present, is
   * passed to the inflater only so it can create matching layout parameters for the root.
   */
  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. With true it would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(2131493179, parent, false);
    // attachToParent set to true requires a non-null parent, because the view is added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If a required id is missing, the exception is
    // thrown with the tree already added to parent.
    return bind(root);
  }

  /**
   * Records each child's id in id immediately before looking it up, so that any break carries the
   * failing id out of the labeled block. For example, if titleText and iconImage are found but the
   * headerLayout lookup returns null, id still holds R.id.headerLayout when the break runs, and
   * the exception names that resource.
   */
  @NonNull
  public static DetailPanelBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The only way out of this block other than a break is the return at its end. Every break
    // falls through to the throw below.
    missingId: {
      // Assigned before the lookup rather than after, so the value is already current if this very
      // lookup fails.
      id = R.id.titleText;
      TextView titleText = ViewFinder.findRequiredViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewFinder.findRequiredViewById(rootView, R.id.iconImage);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewFinder.findRequiredViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      RelativeLayout bodyLayout = ViewFinder.findRequiredViewById(rootView, R.id.bodyLayout);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewFinder.findRequiredViewById(rootView, R.id.badgeImage);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewFinder.findRequiredViewById(rootView, R.id.arrowImage);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewFinder.findRequiredViewById(rootView, R.id.footerLayout);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewFinder.findRequiredViewById(rootView, R.id.labelText);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewFinder.findRequiredViewById(rootView, R.id.valueText);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewFinder.findRequiredViewById(rootView, R.id.statusIcon);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewFinder.findRequiredViewById(rootView, R.id.actionIcon);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewFinder.findRequiredViewById(rootView, R.id.captionText);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewFinder.findRequiredViewById(rootView, R.id.detailText);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewFinder.findRequiredViewById(rootView, R.id.summaryText);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewFinder.findRequiredViewById(rootView, R.id.thumbImage);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.markerImage;
      ImageView markerImage = ViewFinder.findRequiredViewById(rootView, R.id.markerImage);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.pinImage;
      ImageView pinImage = ViewFinder.findRequiredViewById(rootView, R.id.pinImage);
      if (pinImage == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewFinder.findRequiredViewById(rootView, R.id.flagImage);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewFinder.findRequiredViewById(rootView, R.id.noteText);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.starImage;
      ImageView starImage = ViewFinder.findRequiredViewById(rootView, R.id.starImage);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewFinder.findRequiredViewById(rootView, R.id.nameText);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewFinder.findRequiredViewById(rootView, R.id.dateText);
      if (dateText == null) {
        break missingId;
      }

      // Lookups continue in the same field order as the constructor. Inserting a new view means
      // adding its id assignment, lookup and null check here, plus a matching constructor
      // parameter.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findRequiredViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.panelLayout;
      RelativeLayout panelLayout = ViewFinder.findRequiredViewById(rootView, R.id.panelLayout);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewFinder.findRequiredViewById(rootView, R.id.closeImage);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tagImage;
      ImageView tagImage = ViewFinder.findRequiredViewById(rootView, R.id.tagImage);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewFinder.findRequiredViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewFinder.findRequiredViewById(rootView, R.id.priceText);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewFinder.findRequiredViewById(rootView, R.id.quantityText);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = ViewFinder.findRequiredViewById(rootView, R.id.extraLayout);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewFinder.findRequiredViewById(rootView, R.id.weightText);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.sideLayout;
      LinearLayout sideLayout = ViewFinder.findRequiredViewById(rootView, R.id.sideLayout);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewFinder.findRequiredViewById(rootView, R.id.sizeText);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewFinder.findRequiredViewById(rootView, R.id.optionLayout);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.colorText;
      TextView colorText = ViewFinder.findRequiredViewById(rootView, R.id.colorText);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewFinder.findRequiredViewById(rootView, R.id.codeText);
      if (codeText == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. The rootView cast happens here, so a
      // root of another type fails with ClassCastException after every child was found. Arguments
      // must follow the constructor's parameter order exactly, because neighbouring parameters
      // often share a type and a swap would still compile.
      return new DetailPanelBinding2((RelativeLayout) rootView, titleText, iconImage, headerLayout,
          bodyLayout, badgeImage, arrowImage, footerLayout, labelText, valueText, statusIcon,
          actionIcon, captionText, detailText, summaryText, thumbImage, markerImage, pinImage,
          flagImage, noteText, starImage, nameText, dateText, progressBar, panelLayout, closeImage,
          tagImage, bottomLayout, priceText, quantityText, extraLayout, weightText, sideLayout,
          sizeText, optionLayout, colorText, codeText);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no handling, and a mismatch
    // between layout and binding surfaces at the first inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
