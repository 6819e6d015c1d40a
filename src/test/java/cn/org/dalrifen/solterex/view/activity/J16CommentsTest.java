package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.article.complaint.ContentComplaintDialogFragment;
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean;
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.view.params.CommentDetailListParams;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16 comments: the replies page of a comment opens its reply list for that comment and user; without a comment it closes; the report sheet lists its reasons. */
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
    @Test
    public void reportSheetShowsItsReasonsToPick() {
        ComplaintLabelBean wrong = new ComplaintLabelBean();
        wrong.setLabelDesc("Wrong dose");
        FragmentActivity article = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContentComplaintDialogFragment sheet = ContentComplaintDialogFragment.Companion.newInstance(300L,
                new ArrayList<>(Collections.singletonList(wrong)));
        sheet.show(article.getSupportFragmentManager(), "complaint");
        JobScreens.idle();
        View root = sheet.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        assertTrue(ScreenTexts.inView(root).toString(), ScreenTexts.inView(root).contains("Wrong dose"));
    }
}
