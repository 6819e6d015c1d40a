/*
 * Binds a layout whose root is a LinearLayout holding seven SVGAImageView children. It exposes the
 * root twice, as rootView and as container, plus the seven animation views. The inflate overloads
 * build the tree without attaching it through the inflater and pass its root to bind. bind finds
 * first through seventh in that order and throws with the resource name of the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class CourseDetailVideoPlayer implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SVGAImageView first;

  @NonNull
  public final SVGAImageView second;

  @NonNull
  public final SVGAImageView third;

  @NonNull
  public final SVGAImageView fourth;

  @NonNull
  public final SVGAImageView fifth;

  @NonNull
  public final SVGAImageView sixth;

  @NonNull
  public final SVGAImageView seventh;

  public CourseDetailVideoPlayer(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SVGAImageView first, @NonNull SVGAImageView second, @NonNull SVGAImageView third,
      @NonNull SVGAImageView fourth, @NonNull SVGAImageView fifth, @NonNull SVGAImageView sixth,
      @NonNull SVGAImageView seventh) {
    this.rootView = rootView;
    this.container = container;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailVideoPlayer inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailVideoPlayer inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching is done by hand afterwards so
    // that root stays the inflated view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493017, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailVideoPlayer bind(@NonNull View rootView) {
    // container is not looked up by id: it is the root itself cast to LinearLayout, so container
    // and rootView always refer to the same object. A root of another type fails here with
    // ClassCastException before any child is searched.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Any failed lookup breaks straight out to the error path below. Because id is assigned before
    // each search, it names the failing view at that point.
    missingId: {
      id = R.id.first;
      SVGAImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      SVGAImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      SVGAImageView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.fourth;
      SVGAImageView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fifth;
      SVGAImageView fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.sixth;
      SVGAImageView sixth = ViewBindings.findChildViewById(rootView, id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.seventh;
      SVGAImageView seventh = ViewBindings.findChildViewById(rootView, id);
      if (seventh == null) {
        break missingId;
      }

      return new CourseDetailVideoPlayer((LinearLayout) rootView, container, first, second, third,
          fourth, fifth, sixth, seventh);
    }
    // The message carries the resource name of the first missing animation view, for example the
    // name of seventh when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
