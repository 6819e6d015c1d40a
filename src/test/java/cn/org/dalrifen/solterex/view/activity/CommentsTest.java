/*
 * Drives the comment screens under Robolectric in two ways: some tests start pages directly with
 * hand-built params or args, others sign in, store articles and comments in Backend and open the
 * article page so the real comment requests run. Before an action, a test counts the exchanges
 * already recorded for one endpoint path and passes that count to Backend.awaitExchange, so the
 * wait matches the request the action caused and not an earlier one. The helpers openArticle and
 * commentMenu are shared: one opens an article and waits until its comment list has rows, the
 * other long-presses a listed comment and returns its menu list. Whether a comment is the user's
 * own follows from its uid against the signed-in uid, 1002 in the menu tests.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.article.comment.CommentInputFragment;
import cn.org.dalrifen.solterex.article.comment.FoldCommentFragment;
import cn.org.dalrifen.solterex.article.complaint.ContentComplaintDialogFragment;
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.article.detail.ReadArticleTest;
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.view.params.CommentDetailListParams;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Comments: the replies page of a comment opens its reply list for that comment and user; without a comment it
 * closes; the report sheet lists its reasons and opens from the link under an article's comments; a comment typed on the article page and sent is in the article's list
 * when the page is opened again, an empty one is refused before it is sent; the replies page of a stored comment shows
 * it with its stored replies on the screen under its bar; the folded comments page and the hot comments page keep
 * one list each when the screen turns.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * Endpoint paths whose exchanges Backend records: LIST is awaited by openArticle, ADD by the
     * send step, DETAIL by the replies page, and REPORT and DELETE by the comment menu.
     */
    private static final String LIST = "/gw/content/getCommentList";
    private static final String ADD = "/gw/content/addComment";
    private static final String DETAIL = "/ysz-content/comments/getCommentDetailList";
    private static final String REPORT = "/ysz-content/comments/reportComment";
    private static final String DELETE = "/ysz-content/comments/delComment";

    @Test
    public void repliesPageOpensTheReplyListOfTheComment() throws Exception {
        // CommentDetailListParams carries no user id, so the uid 14 asserted below is expected to
        // come from this DSApplication.userInfo.
        UserInfo user = new UserInfo();
        user.uid = 14L;
        user.session = "s-14";
        DSApplication.userInfo = user;
        Activity article = Robolectric.buildActivity(Activity.class).setup().get();
        // The params are (type, comment id, type id, nickname), as the second replies test
        // confirms by its asserts. start() fires an intent from the plain caller activity, and
        // Screens.nextStarted() takes it back to open as a screen of its own.
        CommentDetailListActivity.start(article, new CommentDetailListParams(1, 300L, 20L, "Dr. Li"));
        FragmentActivity replies = Screens.open(Screens.nextStarted());
        assertFalse(replies.isFinishing());
        // The title is checked by raw resource id, and its string must be among the texts on
        // screen.
        assertTrue(Screens.texts(replies).contains(replies.getString(2131755432)));

        // The reply list's arguments are found by scanning the attached fragments and keeping
        // those of the HotCommentDetailFragment.
        HotCommentDetailArgs args = null;
        for (Fragment f : replies.getSupportFragmentManager().getFragments()) {
            if (f instanceof HotCommentDetailFragment) {
                args = f.requireArguments().getParcelable(HotCommentDetailFragment.EXTRA_ARGS);
            }
        }
        assertEquals(1, args.getType());
        assertEquals(14L, args.getUid());
        assertEquals("Dr. Li", args.getNickName());

        // Opened by route alone, with no comment extras, the page must already be finishing, and
        // its toast is again compared by resource id.
        Activity empty = Screens.open(Screens.route("/app/commentDetailList"));
        assertTrue(empty.isFinishing());
        assertEquals(empty.getString(2131756105), Screens.toastText());
    }
    @Test
    public void reportSheetShowsItsReasonsToPick() {
        ComplaintLabelBean wrong = new ComplaintLabelBean();
        wrong.setLabelDesc("Wrong dose");
        FragmentActivity article = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // newInstance takes the comment id and the list of reasons; a single label is enough to
        // see one row drawn.
        ContentComplaintDialogFragment sheet = ContentComplaintDialogFragment.Companion.newInstance(300L,
                new ArrayList<>(Collections.singletonList(wrong)));
        sheet.show(article.getSupportFragmentManager(), "complaint");
        Screens.idle();
        // A sheet shown under Robolectric is not measured on its own, and a RecyclerView creates
        // child views only for laid-out rows. The root is therefore measured at exactly 1080 px
        // wide and at most 1920 px tall, then laid out to its measured height, before its texts
        // are read.
        View root = sheet.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        assertTrue(ScreenTexts.inView(root).toString(), ScreenTexts.inView(root).contains("Wrong dose"));
    }

    @Test
    public void commentSentOnTheArticleIsListedAfterAReloadAndAnEmptyOneIsRefused() throws Exception {
        api.ApiClient.getInstance().initialize(); // the pages ask the server (backend replacement), not a recording stand-in
        // Signs in as uid 1002, who wrote the stored reply 99302, so that reply and the comment
        // sent later appear under the same account's display name.
        Screens.signInAgreeing(1002, "s-1002-7c21", "13900002222");
        // The article is stored first; both comments point at it through type 1 and typeId 99201.
        Backend.put("articles", "articleId", "{\"articleId\":99201,\"title\":\"高龄患者的降脂目标\",\"author\":\"周平\","
                + "\"content\":\"<p>正文</p>\",\"categoryIds\":[11]}");
        Backend.put("comments", "commentId", "{\"commentId\":99301,\"type\":1,\"typeId\":99201,\"uid\":1001,"
                + "\"content\":\"先评估肝肾功能再定剂量。\",\"commentTime\":1741000000,\"mainCommentId\":0}");
        // The reply has mainCommentId and replyCommentId both set to 99301, which puts it under
        // that top comment (mainCommentId 0) and inline in its row.
        Backend.put("comments", "commentId", "{\"commentId\":99302,\"type\":1,\"typeId\":99201,\"uid\":1002,"
                + "\"content\":\"肌酐清除率低时减量。\",\"commentTime\":1741000050,\"mainCommentId\":99301,"
                + "\"replyCommentId\":99301,\"replyUid\":1001}");

        ReadArticleTest.Page page = openArticle(99201L);
        ArticleDetailActivity article = page.activity;
        // the comment's row shows its reply inline, without a picture link as the reply has no picture
        List<String> rows = Screens.rowTexts(page.comments);
        // The inline reply is one string: the replier's name, a full-width colon, then the reply's
        // content, and it must match exactly.
        assertTrue(rows.toString(), rows.contains("先评估肝肾功能再定剂量。") && rows.contains("Hao：肌酐清除率低时减量。"));

        // once the article has loaded in its web view, the report link under the comments opens the report sheet
        int last = page.comments.getAdapter().getItemCount() - 1;
        // The report link is in the last adapter item. findViewHolderForAdapterPosition returns
        // null for a position that has not been laid out, so the list is scrolled there and idled
        // first.
        page.comments.scrollToPosition(last);
        Screens.idle();
        RecyclerView.ViewHolder footer = page.comments.findViewHolderForAdapterPosition(last);
        View report = footer.itemView.findViewById(R.id.ll_media_publish);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        Screens.idle();
        assertNotNull("report sheet opened", article.getSupportFragmentManager().findFragmentByTag("complaintDialog"));
        // The sheet is removed at once so that it does not cover the input dialog opened next.
        article.getSupportFragmentManager().beginTransaction()
                .remove(article.getSupportFragmentManager().findFragmentByTag("complaintDialog")).commitNow();

        // the comment entry opens the input; an empty comment never leaves the app
        page.commentEntry.performClick();
        Screens.idle();
        CommentInputFragment input = (CommentInputFragment) article.getSupportFragmentManager()
                .findFragmentByTag("article_comment_dialog");
        EditText text = input.requireView().findViewById(R.id.etInput);
        // posts is the addComment count before any send; the whitespace-only attempt must leave it
        // unchanged, and the real send is then awaited as the first exchange after it.
        int posts = Backend.exchanges(ADD).size();
        // Three spaces count as empty: the toast must be please_input_content and no request
        // leaves.
        text.setText("   ");
        input.requireView().findViewById(R.id.tvSend).performClick();
        Screens.idle();
        assertEquals(article.getString(R.string.please_input_content), Screens.toastText());
        assertEquals(posts, Backend.exchanges(ADD).size());

        text.setText("请问80岁以上还需要强化降脂吗？");
        input.requireView().findViewById(R.id.tvSend).performClick();
        // The recorded answer must carry code 200, so the server has stored the comment before the
        // page is opened again.
        JSONObject sent = Backend.awaitExchange(ADD, posts);
        assertEquals(200, sent.getJSONObject("answer").getInt("code"));

        // opened again, the article lists the comment under the user's name
        List<String> shown = Screens.rowTexts(openArticle(99201L).comments);
        // The second openArticle builds a new page and waits for a fresh getCommentList exchange,
        // so both the new and the old comment come from the server's answer, not from the first
        // page's list.
        assertTrue(shown.toString(), shown.contains("请问80岁以上还需要强化降脂吗？") && shown.contains("Hao"));
        assertTrue(shown.toString(), shown.contains("先评估肝肾功能再定剂量。"));
    }

    @Test
    public void reportPickedOnAnotherUsersCommentReportsItAndDeletesNothing() throws Exception {
        api.ApiClient.getInstance().initialize();
        Screens.signInAgreeing(1002, "s-1002-7c21", "13900002222");
        Backend.put("articles", "articleId", "{\"articleId\":99204,\"title\":\"他汀与肌痛\",\"author\":\"周平\","
                + "\"content\":\"<p>正文</p>\",\"categoryIds\":[11]}");
        Backend.put("comments", "commentId", "{\"commentId\":99331,\"type\":1,\"typeId\":99204,\"uid\":1001,"
                + "\"content\":\"停药两周后再评估肌酸激酶。\",\"commentTime\":1741000000,\"mainCommentId\":0}");
        // The stored comment's uid 1001 differs from the signed-in 1002, so the menu's fourth row,
        // at index 3, must read the report string.
        ReadArticleTest.Page page = openArticle(99204L);
        // a long press on another user's comment opens its menu; the fourth item is the report
        RecyclerView items = commentMenu(page, "停药两周后再评估肌酸激酶。");
        assertEquals(Collections.singletonList(page.activity.getString(R.string.report)), Screens.rowTexts(items, 3));
        // Both counts are taken before the click: one new reportComment exchange must carry
        // comment id 99331, while delComment keeps its old count.
        int reports = Backend.exchanges(REPORT).size();
        int deletes = Backend.exchanges(DELETE).size();
        items.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertEquals(99331L, Backend.awaitExchange(REPORT, reports).getJSONObject("body").getLong("commentId"));
        assertEquals(deletes, Backend.exchanges(DELETE).size());
    }

    @Test
    public void deletePickedOnTheUsersOwnCommentSaysItIsDeleted() throws Exception {
        api.ApiClient.getInstance().initialize();
        Screens.signInAgreeing(1002, "s-1002-7c21", "13900002222");
        Backend.put("articles", "articleId", "{\"articleId\":99205,\"title\":\"他汀与肝酶\",\"author\":\"周平\","
                + "\"content\":\"<p>正文</p>\",\"categoryIds\":[11]}");
        Backend.put("comments", "commentId", "{\"commentId\":99341,\"type\":1,\"typeId\":99205,\"uid\":1002,"
                + "\"content\":\"转氨酶升高三倍以上再停药。\",\"commentTime\":1741000000,\"mainCommentId\":0}");
        // Here the comment's uid 1002 matches the signed-in user, so the same row at index 3 reads
        // msg_delete_hint instead of report.
        ReadArticleTest.Page page = openArticle(99205L);
        // a long press on the user's own comment opens its menu; the fourth item deletes it
        RecyclerView items = commentMenu(page, "转氨酶升高三倍以上再停药。");
        assertEquals(Collections.singletonList(page.activity.getString(R.string.msg_delete_hint)), Screens.rowTexts(items, 3));
        int deletes = Backend.exchanges(DELETE).size();
        items.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertEquals(99341L, Backend.awaitExchange(DELETE, deletes).getJSONObject("body").getLong("commentId"));
        String deleted = page.activity.getString(R.string.comment_delete_success);
        // The success toast comes only after the delete's answer, so it is polled with waitFor
        // instead of being read once.
        Backend.waitFor("the toast", () -> deleted.equals(Screens.toastText()));
    }

    @Test
    public void commentTagsKeepTheTextAroundThemInTheListAndTheInput() throws Exception {
        api.ApiClient.getInstance().initialize();
        Screens.signInAgreeing(1002, "s-1002-7c21", "13900002222");
        Backend.put("articles", "articleId", "{\"articleId\":99203,\"title\":\"夜间血压\",\"author\":\"周平\","
                + "\"content\":\"<p>正文</p>\",\"categoryIds\":[11]}");
        // In "#高血压 好" the '#' is at offset 0, as the tag's start says, and the tag name fills
        // offsets 1 to 3. A space at 4 and one character at 5 follow, and that last character must
        // survive in the listed row.
        Backend.put("comments", "commentId", "{\"commentId\":99321,\"type\":1,\"typeId\":99203,\"uid\":1001,"
                + "\"content\":\"#高血压 好\",\"commentTime\":1741000000,\"mainCommentId\":0,"
                + "\"tagList\":[{\"tagId\":7,\"tagName\":\"高血压\",\"tagRouteUrl\":\"\",\"start\":0}]}");

        // a stored comment with one character after its tag is listed whole
        ReadArticleTest.Page page = openArticle(99203L);
        List<String> rows = Screens.rowTexts(page.comments);
        assertTrue(rows.toString(), rows.contains("#高血压 好"));

        // a character typed just before a "#" in the comment input goes in
        page.commentEntry.performClick();
        Screens.idle();
        CommentInputFragment input = (CommentInputFragment) page.activity.getSupportFragmentManager()
                .findFragmentByTag("article_comment_dialog");
        EditText text = input.requireView().findViewById(R.id.etInput);
        // In "ab#c", selection 2 sits between 'b' and '#'. Inserting "x" there gives a, b, x, #,
        // c, so the tag handling must keep a character typed just before a '#'.
        text.setText("ab#c");
        text.setSelection(2);
        text.getText().insert(text.getSelectionStart(), "x");
        assertEquals("abx#c", text.getText().toString());
    }

    @Test
    public void repliesPageShowsTheCommentWithItsStoredReplies() throws Exception {
        api.ApiClient.getInstance().initialize(); // the page asks the server (backend replacement), not a recording stand-in
        // Signs in as uid 1001, who wrote the reply 99312, while the top comment 99311 belongs to
        // 1002.
        Screens.signInAgreeing(1001, "s-1001-3f9a", "13800001111");
        Backend.put("articles", "articleId", "{\"articleId\":99202,\"title\":\"房颤抗凝的出血评估\",\"author\":\"李晓东\"}");
        Backend.put("comments", "commentId", "{\"commentId\":99311,\"type\":1,\"typeId\":99202,\"uid\":1002,"
                + "\"content\":\"HAS-BLED高分就不抗凝了吗？\",\"commentTime\":1741000000,\"mainCommentId\":0}");
        Backend.put("comments", "commentId", "{\"commentId\":99312,\"type\":1,\"typeId\":99202,\"uid\":1001,"
                + "\"content\":\"不是，高分提示要纠正可控的出血因素。\",\"commentTime\":1741000100,\"mainCommentId\":99311,"
                + "\"replyCommentId\":99311,\"replyUid\":1002}");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // asked is the getCommentDetailList count before start; the page's own request must then
        // carry comment id 99311 from the params.
        int asked = Backend.exchanges(DETAIL).size();
        CommentDetailListActivity.start(caller, new CommentDetailListParams(1, 99311L, 99202L, "Hao"));
        FragmentActivity replies = Screens.open(Screens.nextStarted());
        assertFalse(replies.isFinishing());
        assertEquals(99311L, Backend.awaitExchange(DETAIL, asked).getJSONObject("body").getLong("commentId"));
        HotCommentDetailArgs args = null;
        RecyclerView list = null;
        // The fragment's arguments and its RecyclerView are taken in one pass, and the list is
        // searched in the fragment's own view rather than the activity's.
        for (Fragment f : replies.getSupportFragmentManager().getFragments()) {
            if (f instanceof HotCommentDetailFragment) {
                args = f.requireArguments().getParcelable(HotCommentDetailFragment.EXTRA_ARGS);
                list = Screens.find(f.requireView(), RecyclerView.class);
            }
        }
        assertEquals(99202L, args.getTypeId());
        assertEquals(99311L, args.getCommentId());
        // The lambda given to waitFor can capture only effectively final locals, and list is
        // assigned in the loop, so a final copy is made.
        RecyclerView shownList = list;
        // The list fills after the detail answer arrives, so the test polls until an adapter is
        // set with at least three items before reading row texts.
        Backend.waitFor("the replies", () -> shownList.getAdapter() != null && shownList.getAdapter().getItemCount() >= 3);
        List<String> shown = Screens.rowTexts(shownList);
        assertTrue(shown.toString(), shown.contains("HAS-BLED高分就不抗凝了吗？") && shown.contains("Hao")
                && shown.contains("回复 Hao：不是，高分提示要纠正可控的出血因素。") && shown.contains("Dr. Lin"));
        // on the screen the reply stands under the page's bar
        Screens.layout(replies, 1920);
        View bar = replies.findViewById(R.id.title_bar_comment_detail);
        View reply = Screens.find(replies.getWindow().getDecorView(), "回复 Hao：不是，高分提示要纠正可控的出血因素。");
        assertNotNull("the reply on the screen", reply);
        // getLocationInWindow fills [x, y]. The reply's y must be at least the bar's y plus its
        // height: a bar at y 0 that is 150 px tall needs the reply at y 150 or lower down.
        int[] barAt = new int[2];
        int[] replyAt = new int[2];
        bar.getLocationInWindow(barAt);
        reply.getLocationInWindow(replyAt);
        assertTrue(reply.isShown() && reply.getHeight() > 0 && replyAt[1] >= barAt[1] + bar.getHeight());

    }

    @Test
    public void foldedCommentsPageTurnedShowsOneList() throws Exception {
        Activity article = Robolectric.buildActivity(Activity.class).setup().get();
        // start gets an article id, a flag and a user id; the intent it fires is built into a
        // controller, so recreate() can be called on the same page.
        FoldedCommentActivity.start(article, 99201L, false, 1001L);
        ActivityController<FoldedCommentActivity> page =
                Robolectric.buildActivity(FoldedCommentActivity.class, Screens.nextStarted()).setup();
        Screens.idle();
        // the screen turned: the page is made again from its saved state
        FoldedCommentActivity turned = page.recreate().get();
        Screens.idle();
        // After recreate the FragmentManager restores the fragments it held. If the activity also
        // added a new list in onCreate, two FoldCommentFragments would be counted, so exactly one
        // is required.
        int lists = 0;
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoldCommentFragment) {
                lists++;
            }
        }
        assertEquals(1, lists);
    }

    @Test
    public void hotCommentsPageTurnedShowsOneCommentList() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // HotCommentDetailArgs takes ten positional values; this test depends only on the page
        // starting and being recreated, not on their meaning.
        HotCommentDetailActivity.start(caller, new HotCommentDetailArgs(0, false, 1, 300L, 20L, 14L, "Dr. Li", 0, 0L, false));
        ActivityController<HotCommentDetailActivity> page =
                Robolectric.buildActivity(HotCommentDetailActivity.class, Screens.nextStarted()).setup();
        Screens.idle();
        // recreate() swaps the controller's activity for a new one, so page.get() in the loop
        // reads the recreated instance.
        page.recreate();
        Screens.idle();
        int lists = 0;
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HotCommentFragment) {
                lists++;
            }
        }
        assertEquals(1, lists);
    }

    /** The article page opened as a feed opens it, once its comment list has come. */
    /** Long-presses the listed comment with this text and returns its more-menu's items, laid out. */
    private static RecyclerView commentMenu(ReadArticleTest.Page page, String content) {
        // Rows are searched from 0 upward until one row's texts contain the content; the loop has
        // no end check of its own, so callers pass a comment that is listed.
        int row = 0;
        while (!Screens.rowTexts(page.comments, row).contains(content)) {
            row++;
        }
        // The row is scrolled to and the activity laid out, so that its holder exists and has a
        // size to press.
        page.comments.scrollToPosition(row);
        Screens.idle();
        Screens.layout(page.activity, 1920);
        View comment = page.comments.findViewHolderForAdapterPosition(row).itemView;
        // The long press goes to the view showing the content inside the row, not to the row's
        // root.
        Screens.find(comment, content).performLongClick();
        Screens.idle();
        // The menu is the fragment tagged commentMoreDialog. Its list is measured at exactly 1080
        // by 1920 px and laid out so that rows up to index 3, which callers press, have holders.
        Fragment menu = page.activity.getSupportFragmentManager().findFragmentByTag("commentMoreDialog");
        RecyclerView items = Screens.find(menu.requireView(), RecyclerView.class);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        return items;
    }

    private static ReadArticleTest.Page openArticle(long id) throws Exception {
        // The getCommentList count is taken before opening so the await matches this page's
        // request. Then the test polls until the list's adapter holds at least one item.
        int asked = Backend.exchanges(LIST).size();
        ReadArticleTest.Page page = ReadArticleTest.open(id);
        Backend.awaitExchange(LIST, asked);
        Backend.waitFor("the comment list", () -> page.comments.getAdapter() != null && page.comments.getAdapter().getItemCount() > 0);
        return page;
    }
}
