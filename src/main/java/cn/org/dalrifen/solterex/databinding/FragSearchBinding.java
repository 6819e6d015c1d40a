/*
 * Wraps the inflated frag_search layout, whose root is a ConstraintLayout, exposing a
 * MagicIndicator, a divider view and a ViewPager as typed final fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the three children by id in order
 * and constructs the binding only when all three exist. Otherwise it throws with the first missing
 * id's name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.org.dalrifen.solterex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewPager;

  private FragSearchBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator miIndicator,
      @NonNull View vLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.miIndicator = miIndicator;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.frag_search, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup lands on the error path with id still holding the id just
    // searched for. The lookups run miIndicator, v_line, then view_pager.
    missingId: {
      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails with
      // ClassCastException only after all three children are found.
      return new FragSearchBinding((ConstraintLayout) rootView, miIndicator, vLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
