/*
 * Binds the views of the activity_profile_usermsg_edit layout to typed fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up six child views by ID and
 * hands them to the private constructor. A binding is only created when every required view is
 * found; otherwise bind throws and no object exists.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActivityProfileUsermsgEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached through getRoot, so callers can
   * pass it to setContentView or attach it themselves.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etEdit;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final TextView tvChangeNum;

  @NonNull
  public final DSTextView tvHint;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the binding.
   */
  private ActivityProfileUsermsgEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull EditText etEdit, @NonNull ImageView imgClear,
      @NonNull BaseTitleView titleBar, @NonNull TextView tvChangeNum, @NonNull DSTextView tvHint) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEdit = etEdit;
    this.imgClear = imgClear;
    this.titleBar = titleBar;
    this.tvChangeNum = tvChangeNum;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUsermsgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false. This lets the parent supply
   * layout params while the view itself is added separately below. When attachToParent is true the
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityProfileUsermsgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_usermsg_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUsermsgEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The labeled block works as an early exit. The first lookup that returns null breaks out to
    // the throw below, so later views are never searched and only that one ID is named.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_edit;
      EditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_num;
      TextView tvChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNum == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      DSTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityProfileUsermsgEditBinding((ConstraintLayout) rootView, btnSave, etEdit,
          imgClear, titleBar, tvChangeNum, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
