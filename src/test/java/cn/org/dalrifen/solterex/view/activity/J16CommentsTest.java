package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.view.params.CommentDetailListParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16 comments: the replies page of a comment opens its reply list for that comment and user; without a comment it closes. */
@RunWith(RobolectricTestRunner.class)
public class J16CommentsTest {

    @Test
    public void repliesPageOpensTheReplyListOfTheComment() throws Exception {
        UserInfo user = new UserInfo();
        user.uid = 14L;
        user.session = "s-14";
        DSApplication.userInfo = user;
        Activity article = Robolectric.buildActivity(Activity.class).setup().get();
        CommentDetailListActivity.start(article, new CommentDetailListParams(1, 300L, 20L, "Dr. Li"));
        FragmentActivity replies = JobScreens.open(JobScreens.nextStarted());
        assertFalse(replies.isFinishing());
        assertTrue(JobScreens.texts(replies).contains(replies.getString(2131755432)));

        HotCommentDetailArgs args = null;
        for (Fragment f : replies.getSupportFragmentManager().getFragments()) {
            if (f instanceof HotCommentDetailFragment) {
                args = f.requireArguments().getParcelable(HotCommentDetailFragment.EXTRA_ARGS);
            }
        }
        assertEquals(1, args.getType());
        assertEquals(14L, args.getUid());
        assertEquals("Dr. Li", args.getNickName());

        Activity empty = JobScreens.open(JobScreens.route("/app/commentDetailList"));
        assertTrue(empty.isFinishing());
        assertEquals(empty.getString(2131756105), JobScreens.toastText());
    }
}
