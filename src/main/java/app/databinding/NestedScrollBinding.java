/*
 * Binds a layout with a ConstraintLayout root holding left, right and bottom images, a scroll
 * view, a title view, a content LinearLayout and nine text views, so callers get each as a typed
 * field. Both inflate overloads hand the new root to bind, which looks the fifteen children up by
 * id in a fixed order and builds the binding only when each is found. The first lookup that
 * returns null ends the search, and bind throws a NullPointerException carrying that view's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseTitleTextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final ImageView imageBottom;

  /**
   * Takes the root and every child in the order bind finds them; values are stored as given with
   * no checks, so code calling it directly must pass the real views.
   */
  public NestedScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull NestedScrollView scrollView,
      @NonNull BaseTitleTextView titleView, @NonNull LinearLayout contentLayout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8, @NonNull TextView text9,
      @NonNull ImageView imageBottom) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.imageBottom = imageBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(2131492950, parent, false);
    // When asked to attach, the root is added here after inflation; a null parent with
    // attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name
    int id;
    // Each level sets id before its lookup and nests the next lookup inside the null check, so
    // leaving the block means the lookup just tried failed. Example: if the first four views are
    // found but contentLayout is null, id is 2131297147 when control falls out, and the ten
    // lookups after it are skipped.
    missingId: {
      id = 2131297107;
      ImageView imageLeft = (ImageView) ViewFinder.findChild(rootView, 2131297107);
      if (imageLeft != null) {
        id = 2131297108;
        ImageView imageRight = (ImageView) ViewFinder.findChild(rootView, 2131297108);
        if (imageRight != null) {
          id = 2131297143;
          NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChild(rootView, 2131297143);
          if (scrollView != null) {
            id = 2131297145;
            BaseTitleTextView titleView = (BaseTitleTextView) ViewFinder.findChild(rootView, 2131297145);
            if (titleView != null) {
              id = 2131297147;
              LinearLayout contentLayout = (LinearLayout) ViewFinder.findChild(rootView, 2131297147);
              if (contentLayout != null) {
                id = 2131298136;
                // The nine text views are searched in field order, text1 to text9, so when several
                // are missing the message names the lowest-numbered one.
                TextView text1 = (TextView) ViewFinder.findChild(rootView, 2131298136);
                if (text1 != null) {
                  id = 2131298137;
                  TextView text2 = (TextView) ViewFinder.findChild(rootView, 2131298137);
                  if (text2 != null) {
                    id = 2131298140;
                    TextView text3 = (TextView) ViewFinder.findChild(rootView, 2131298140);
                    if (text3 != null) {
                      id = 2131298141;
                      TextView text4 = (TextView) ViewFinder.findChild(rootView, 2131298141);
                      if (text4 != null) {
                        id = 2131298166;
                        TextView text5 = (TextView) ViewFinder.findChild(rootView, 2131298166);
                        if (text5 != null) {
                          id = 2131298251;
                          TextView text6 = (TextView) ViewFinder.findChild(rootView, 2131298251);
                          if (text6 != null) {
                            id = 2131298320;
                            TextView text7 = (TextView) ViewFinder.findChild(rootView, 2131298320);
                            if (text7 != null) {
                              id = 2131298321;
                              TextView text8 = (TextView) ViewFinder.findChild(rootView, 2131298321);
                              if (text8 != null) {
                                id = 2131298322;
                                TextView text9 = (TextView) ViewFinder.findChild(rootView, 2131298322);
                                if (text9 != null) {
                                  id = 2131298410;
                                  ImageView imageBottom = (ImageView) ViewFinder.findChild(rootView, 2131298410);
                                  if (imageBottom != null) {
                                    // Reached only after all fifteen lookups succeeded; the root
                                    // cast throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new NestedScrollBinding((ConstraintLayout) rootView,
                                        imageLeft, imageRight, scrollView, titleView, contentLayout,
                                        text1, text2, text3, text4, text5, text6, text7, text8, text9,
                                        imageBottom);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the failed lookup's value here, and getResourceName converts it into a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
