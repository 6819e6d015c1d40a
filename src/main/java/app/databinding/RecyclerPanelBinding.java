/*
 * Binds the recycler_panel layout: a LinearLayout root with a RecyclerView, four text labels and
 * two divider views. inflate creates the tree and passes the root to bind. bind resolves the seven
 * children by id in declaration order and either returns a fully populated binding or throws with
 * the first missing id. getRoot hands back the LinearLayout so it can be placed in a window or a
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Stores the views without checking them. The non-null guarantee comes from bind, which reaches
   * this constructor only after every lookup has succeeded.
   */
  public RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to obtain suitable layout params. The root joins the parent
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run through panel_recycler_view, panel_label_1 to panel_label_3, label_4,
      // panel_divider_1 and panel_divider_2. The first of these missing from the tree is the one
      // reported.
      id = R.id.panel_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panel_label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.panel_label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.panel_label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // The fourth label is found under label_4, so that id, not a panel_-prefixed one, must exist
      // in this layout.
      id = R.id.label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.panel_divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.panel_divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout, matching the declared type of
      // rootView and getRoot.
      return new RecyclerPanelBinding((LinearLayout) rootView, recyclerView, label1, label2, label3,
          label4, divider1, divider2);
    }
    // Resolving the failed id to its resource name gives a readable message, for example one
    // ending in id/panel_label_2 when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
