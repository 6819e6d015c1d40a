/*
 * Routes every child lookup of these binding classes to ViewBindings.findChildViewById. The other
 * four static methods forward to findChildViewById unchanged, so whatever their names, all of them
 * return null for a missing id and none of them throws.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Child view lookups used by the binding classes of this package. Every lookup searches the
 * children of rootView (not rootView itself) for the id and returns null when no child has it;
 * the callers turn a null into their "Missing required view" exception.
 */
public class ViewFinder {
  /**
   * Protected rather than private, so the class can be subclassed even though every member is
   * static.
   */
  protected ViewFinder() {
  }

  @Nullable
  public static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
    // T is inferred from the caller's variable; because the cast is unchecked, a view of another
    // class fails with ClassCastException at the caller's assignment, not here.
    return ViewBindings.findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findChild(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findRequiredView(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findRequiredViewById(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findView(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }
}
