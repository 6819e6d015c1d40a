/*
 * Wraps a LinearLayout root holding two RecyclerViews, a remark TextView, a DSTextView search
 * control and two plain views, and exposes each as a final field. Callers either inflate through
 * this class or pass an existing root to bind. Both routes run the same ordered lookups, so a
 * caller gets a binding with every field non-null or an exception, never a partly filled binding.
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
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView remarkText;

  /**
   * Because this field is typed as DSTextView, bind assigns the lookup result to that type. A view
   * with this id of another class fails there with ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final DSTextView searchButton;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public ListPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull TextView remarkText,
      @NonNull DSTextView searchButton, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.remarkText = remarkText;
    this.searchButton = searchButton;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so the inflater uses parent only for layout params. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(2131493160, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from recyclerView_1 down to view_2. When several children are absent, the
    // message names only the earliest one in that order, because id keeps the value set just
    // before the failed lookup.
    missingId: {
      id = R.id.recyclerView_1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView_2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.search_button;
      DSTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This is built only when all six children were found. The cast requires the root to be a
      // LinearLayout.
      return new ListPageBinding((LinearLayout) rootView, recyclerView1, recyclerView2, remarkText,
          searchButton, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, and its message ends with the resource name of
    // the missing view, for example the full name of search_button if that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
