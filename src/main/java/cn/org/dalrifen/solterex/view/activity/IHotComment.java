/*
 * Two callback contracts: the activity sets the comment hint and loading state, and the fragment
 * shows a comment dialog.
 */
package cn.org.dalrifen.solterex.view.activity;

public interface IHotComment {

  public interface IActivity {

    void setCommentHint(boolean isLike);

    void setIsLoading(boolean isLoading);
  }

  public interface IFragment {

    void showCommentDialogFragment();
  }
}
