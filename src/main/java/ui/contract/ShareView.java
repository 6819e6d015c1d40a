package ui.contract;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.ShareBean;
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;

import java.util.ArrayList;

/**
 * What the article page asks of its presenter: timers, watch time, support and collect toggles,
 * comments, the read reward, the font size and share targets.
 */
public interface ShareView extends BaseView {
    void pauseTimers();

    void toggleSupport(int count);

    void toggleCollect(int state);

    void loadMoreComments();

    void setCommentAuth(boolean hasAuth);

    void reportWatchTime(long startPlayTime, long endPlayTime);

    void resumeTimers();

    void openCommentDialog();

    /**
     * May return null, so callers must check before using the result.
     */
    @Nullable
    ShareBean getShareBean();

    void claimReadReward();

    void reportShareSuccess(int position, int id);

    int getFontSizeIndex();

    /**
     * The isDoor flag selects which set of share icons is returned.
     */
    ArrayList<ShareIconBean> getShareIcons(boolean isDoor);

    void setFontSizeIndex(int fontSizeIndex);

    /**
     * Returns an int after adding the comment; the shown code does not say what it means.
     */
    int addComment(CommentNewBean bean);
}
