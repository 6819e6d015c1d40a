/*
 * Binds the video-directory popup layout, whose root view is itself the RecyclerView. inflate
 * builds the layout and then delegates to bind, which casts the root and wraps it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class UgcPopupVideoDirsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDirs;

  private UgcPopupVideoDirsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvDirs) {
    this.rootView = rootView;
    this.rvDirs = rvDirs;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcPopupVideoDirsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcPopupVideoDirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.ugc_popup_video_dirs, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcPopupVideoDirsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the list is the root itself; both fields end up referring
    // to the same object.
    RecyclerView rvDirs = (RecyclerView) rootView;

    // Fails with ClassCastException if the view passed in is not a RecyclerView.
    return new UgcPopupVideoDirsBinding((RecyclerView) rootView, rvDirs);
  }
}
