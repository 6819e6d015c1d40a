/*
 * Binds the fragment_preview_picture layout: a PreviewViewPager, a RecyclerView, an ImageView, two
 * TextViews, two divider views and a ConstraintLayout Group. inflate builds the tree, and bind
 * resolves each child by ID, stopping at the first absent one with an exception that names it. The
 * binding sets no adapters or listeners; previewPager and thumbRecycler are configured through the
 * fields after creation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.org.dalrifen.solterex.view.customview.wximgpicker.widget.PreviewViewPager;

public final class PreviewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView previewImage;

  /**
   * Typed as PreviewViewPager, so the view with this ID must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PreviewViewPager previewPager;

  @NonNull
  public final RecyclerView thumbRecycler;

  @NonNull
  public final TextView previewSubtitleText;

  @NonNull
  public final TextView previewTitleText;

  /**
   * divider and divider2 are plain View fields, so bind accepts any view type under those IDs.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Stores the views as given; only bind checks that each one exists in the layout.
   */
  public PreviewPagerBinding(@NonNull ConstraintLayout root, @NonNull Group group2,
      @NonNull ImageView previewImage, @NonNull PreviewViewPager previewPager,
      @NonNull RecyclerView thumbRecycler, @NonNull TextView previewSubtitleText,
      @NonNull TextView previewTitleText, @NonNull View divider, @NonNull View divider2) {
    this.root = root;
    this.group2 = group2;
    this.previewImage = previewImage;
    this.previewPager = previewPager;
    this.thumbRecycler = thumbRecycler;
    this.previewSubtitleText = previewSubtitleText;
    this.previewTitleText = previewTitleText;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating, and attaching happens by hand
    // afterwards, so bind receives this layout's root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPagerBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Lookups run in field order, and the first null breaks out. For example, if thumbRecycler and
    // divider are both absent, thumbRecycler's ID is reported and the remaining four lookups are
    // skipped.
    missingId: {
      Group group2 = ViewBindings.findChildViewById(rootView, R.id.group2);
      if (group2 == null) {
        id = R.id.group2;
        break missingId;
      }
      ImageView previewImage = ViewBindings.findChildViewById(rootView, R.id.previewImage);
      if (previewImage == null) {
        id = R.id.previewImage;
        break missingId;
      }
      PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, R.id.previewPager);
      if (previewPager == null) {
        id = R.id.previewPager;
        break missingId;
      }
      RecyclerView thumbRecycler = ViewBindings.findChildViewById(rootView, R.id.thumbRecycler);
      if (thumbRecycler == null) {
        id = R.id.thumbRecycler;
        break missingId;
      }
      TextView previewSubtitleText =
          ViewBindings.findChildViewById(rootView, R.id.previewSubtitleText);
      if (previewSubtitleText == null) {
        id = R.id.previewSubtitleText;
        break missingId;
      }
      TextView previewTitleText = ViewBindings.findChildViewById(rootView, R.id.previewTitleText);
      if (previewTitleText == null) {
        id = R.id.previewTitleText;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      if (divider2 == null) {
        id = R.id.divider2;
        break missingId;
      }

      return new PreviewPagerBinding((ConstraintLayout) rootView, group2, previewImage,
          previewPager, thumbRecycler, previewSubtitleText, previewTitleText, divider, divider2);
    }
    // Only reached by a break, so id is always set here and names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
