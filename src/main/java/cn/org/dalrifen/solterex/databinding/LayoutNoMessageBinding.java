/*
 * Wraps the empty-message layout: a ConstraintLayout root with an anchor image, a content TextView
 * and a rounded skip text view. The inflate overloads build R.layout.layout_no_message and pass it
 * to bind. Bind resolves the three children by ID in a fixed order and throws on the first that is
 * missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class LayoutNoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnchor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvSkip;

  private LayoutNoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAnchor, @NonNull TextView tvContent, @NonNull RoundTextView tvSkip) {
    this.rootView = rootView;
    this.imgAnchor = imgAnchor;
    this.tvContent = tvContent;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params on the root while leaving the
    // choice to attach to the next step. If attachToParent is true with a null parent, addView
    // fails.
    View root = inflater.inflate(R.layout.layout_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs mix naming styles (imgAnchor, tv_content, tvSkip). The fields follow the Java
      // forms, so each constant must match the layout exactly.
      id = R.id.imgAnchor;
      ImageView imgAnchor = ViewBindings.findChildViewById(rootView, id);
      if (imgAnchor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      RoundTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast only here. A non-ConstraintLayout root is detected only after all three
      // children are found.
      return new LayoutNoMessageBinding((ConstraintLayout) rootView, imgAnchor, tvContent, tvSkip);
    }
    // For example, with tvSkip absent, id holds R.id.tvSkip, and the message ends in that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
