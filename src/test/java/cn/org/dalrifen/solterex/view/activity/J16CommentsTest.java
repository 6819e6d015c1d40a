package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.Requests;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.article.complaint.ContentComplaintDialogFragment;
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleDetailData;
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs;
import cn.org.dalrifen.solterex.engine.bean.NewsRelativeBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.network.kt.PageResult;
import cn.org.dalrifen.solterex.utils.GsonUtils;
import cn.org.dalrifen.solterex.view.params.CommentDetailListParams;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16 comments: the replies page of a comment opens its reply list for that comment and user; without a comment it closes; the report link under an article's comments opens the report sheet, which lists its reasons. */
@RunWith(RobolectricTestRunner.class)
public class J16CommentsTest {

    @Rule
    public Requests requests = new Requests();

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
        // the replies are those of comment 300 under content 20
        assertEquals(20L, args.getTypeId());
        assertEquals(300L, args.getCommentId());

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

    @Test
    public void reportLinkUnderAnArticlesCommentsOpensTheReportSheet() throws Exception {
        requests.answer("getArticleInfo", Requests.ok(GsonUtils.INSTANCE.getGson().fromJson(
                "{\"article\":{\"typeId\":42,\"title\":\"Hypertension 2026\"},\"authInfo\":{\"commentFlag\":false}}",
                ArticleDetailData.class)));
        PublishSubject<Object> related = PublishSubject.create();
        requests.answer("getRelatedArticles", related);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(feed, new ArticleDetailParams(42L, -100, "Hypertension 2026"));
        FragmentActivity article = JobScreens.open(JobScreens.nextStarted());

        // the article finishes loading in its WebView, then the section under it arrives
        WebView web = JobScreens.webView(article.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        for (int i = 0; i < 100 && !related.hasObservers(); i++) {
            Thread.sleep(20);
        }
        related.onNext(Requests.ok(new PageResult<NewsRelativeBean>()));
        for (int i = 0; i < 100 && ((RecyclerView) article.findViewById(R.id.list_article_detail)).getAdapter() == null; i++) {
            Thread.sleep(20);
            JobScreens.idle();
        }
        JobScreens.idle();

        RecyclerView list = article.findViewById(R.id.list_article_detail);
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        View report = footer.itemView.findViewById(R.id.ll_media_publish);
        assertTrue("report link shown", report.isShown());
        report.performClick();
        JobScreens.idle();
        assertNotNull("report sheet opened", article.getSupportFragmentManager().findFragmentByTag("complaintDialog"));
    }
}
