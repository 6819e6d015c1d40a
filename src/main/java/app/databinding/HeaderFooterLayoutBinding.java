/*
 * Binds the header_footer_layout, whose ConstraintLayout root contains two included layouts. bind
 * locates each include's root view by id and wraps it with that layout's own binding class, so the
 * outer binding exposes nested bindings rather than raw views. A missing include throws with its
 * id name; a nested binding that fails throws from its own bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.databinding.LayoutVideoGuideBinding;
import cn.org.dalrifen.solterex.databinding.PlayerLayoutGuide2Binding;

public final class HeaderFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutVideoGuideBinding headerBinding;

  @NonNull
  public final PlayerLayoutGuide2Binding footerBinding;

  public HeaderFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutVideoGuideBinding headerBinding, @NonNull PlayerLayoutGuide2Binding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the add is done below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is located and bound before the footer is searched, so if both are broken the
      // header's failure is the one reported.
      id = R.id.header_binding;
      View headerBinding = ViewFinder.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      LayoutVideoGuideBinding headerBinding_ = LayoutVideoGuideBinding.bind(headerBinding);

      id = R.id.footer_binding;
      View footerBinding = ViewFinder.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      PlayerLayoutGuide2Binding footerBinding_ = PlayerLayoutGuide2Binding.bind(footerBinding);

      return new HeaderFooterLayoutBinding((ConstraintLayout) rootView, headerBinding_,
          footerBinding_);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/footer_binding when only the footer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
