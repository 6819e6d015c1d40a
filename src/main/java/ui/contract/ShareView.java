package ui.contract;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.ShareBean;
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;

import java.util.ArrayList;

/**
 * Screen contract for shared content: like count, collect state, follow state, playback progress,
 * comments and share targets.
 */
public interface ShareView extends BaseView {
    void showShareDialog();

    void setLikeCount(int count);

    void setCollectState(int state);

    void refreshLayout();

    void setFollowEnabled(boolean enabled);

    void showPlayProgress(long currentTime, long totalTime);

    void showEmpty();

    void dismissLoading();

    /**
     * May return null, so callers must check before using the result.
     */
    @Nullable
    ShareBean getShareBean();

    void showError();

    void updateItem(int position, int id);

    int getCurrentPosition();

    /**
     * The isDoor flag selects which set of share icons is returned.
     */
    ArrayList<ShareIconBean> getShareIcons(boolean isDoor);

    void setPageIndex(int pageIndex);

    /**
     * Returns an int after adding the comment; the shown code does not say what it means.
     */
    int addComment(CommentNewBean bean);
}
