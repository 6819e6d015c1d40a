/*
 * Binds the activity_imageselector layout to typed fields. inflate creates the tree from the
 * layout and then calls bind on its root. bind looks up six required children by id, in the order
 * of the assignments below, and throws on the first one absent. Otherwise it returns an instance
 * that holds these children and the RelativeLayout root. Callers use the fields directly and must
 * not expect nulls, because no instance exists unless every lookup succeeded.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivityImageselectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final LinearLayout folderLayout;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once all six lookups have returned views, so no field is ever null.
   */
  private ActivityImageselectorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView doneText, @NonNull LinearLayout folderLayout,
      @NonNull RecyclerView folderList, @NonNull TextView folderName,
      @NonNull TextView previewText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.doneText = doneText;
    this.folderLayout = folderLayout;
    this.folderList = folderList;
    this.folderName = folderName;
    this.previewText = previewText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no container, so the root gets no LayoutParams from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the value returned is the layout root that bind
    // needs, while a non-null parent still supplies LayoutParams. Asking to attach with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_imageselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageselectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // findChildViewById searches below rootView only, so an id placed on the root element itself
      // would count as missing.
      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.folder_layout;
      LinearLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityImageselectorBinding((RelativeLayout) rootView, doneText, folderLayout,
          folderList, folderName, previewText, toolbar);
    }
    // id is the last one assigned, which is the one that failed. For example, if folder_list is
    // absent, the message ends with that id's resource name, and folder_name, preview_text and
    // toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
