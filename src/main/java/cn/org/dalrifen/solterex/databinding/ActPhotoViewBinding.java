/*
 * Holds the act_photo_view layout, a ConstraintLayout root with a ViewPager, a title bar, two text
 * views and a plain view, in typed fields. inflate creates the tree unattached, optionally adds it
 * to a parent, and passes it to bind. bind finds each child by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final BaseTitleView titleBarPreview;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed only as View, so the layout may use any view class for this ID and callers get no
   * subtype methods without a cast.
   */
  @NonNull
  public final View view;

  private ActPhotoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull BaseTitleView titleBarPreview, @NonNull TextView tvIndex, @NonNull TextView tvSave,
      @NonNull View view) {
    this.rootView = rootView;
    this.pager = pager;
    this.titleBarPreview = titleBarPreview;
    this.tvIndex = tvIndex;
    this.tvSave = tvSave;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_photo_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it as given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID, so that the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      // Order of lookups decides which ID is reported. For example, with both pager and tv_save
      // absent, only pager is named.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title_bar_preview;
      BaseTitleView titleBarPreview = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPreview == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all five views were found. The root cast requires a ConstraintLayout.
      return new ActPhotoViewBinding((ConstraintLayout) rootView, pager, titleBarPreview, tvIndex,
          tvSave, view);
    }
    // Resolves the ID to its resource name, such as one ending in id/tv_index, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
