/*
 * Holds the typed views of one inflated layout. inflate inflates the layout and passes the root to
 * bind. bind finds the title view by id, throws a NullPointerException naming that id if it is
 * absent, and casts the root to LinearLayout. getRoot returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

/**
 * Binds R.layout.activity_subject_select_identity (SubjectSelectIdentityActivity): the title bar above the identity
 * fragment's container.
 */
public final class ActivitySubjectSelectIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleTextView titleView;

  private ActivitySubjectSelectIdentityBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectSelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectSelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params. Attaching is done
    // by hand afterwards, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subject_select_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectSelectIdentityBinding bind(@NonNull View rootView) {
    int id = R.id.title_view;
    BaseTitleTextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      // getResourceName gives the full package:id/name form, so the message names title_view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivitySubjectSelectIdentityBinding((LinearLayout) rootView, titleView);
  }
}
