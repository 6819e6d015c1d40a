/*
 * Opens the article page the way a feed does, then checks what it shows or how it closes, against
 * the backend replacement. open is shared with other tests. It starts the page through
 * ArticleDetailActivity.start and creates the activity from the intent that call queued. It then
 * collects the views into Page, drives the rest of the lifecycle and idles. Tests seed the store
 * and count INFO exchanges before opening, so awaitExchange matches the page's own request.
 */
package cn.org.dalrifen.solterex.article.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.Launch;
import cn.org.dalrifen.solterex.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Read an article: the article page opens for its id; a link without an id says so and closes; the page shows the
 * stored article (title and author in its body, its column over it); an id the server does not know says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadArticleTest {
    /**
     * The page's info request; its body's typeId carries the article id.
     */
    private static final String INFO = "/ysz-content/articles/getArticleInfo";

    @Test
    public void articleOpensForItsIdAndALinkWithoutIdCloses() throws Exception {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(feed, new ArticleDetailParams(5101L, -100, "Hypertension 2026"));
        // start only queues the intent; Screens.open builds the activity from it.
        Activity article = Screens.open(Screens.nextStarted());
        assertFalse(article.isFinishing());

        // a link without an id opens nothing: onCreate finishes, so (as on a device) the page is never started
        Activity broken = Robolectric.buildActivity(ArticleDetailActivity.class,
                Screens.route("/app/articleDetail").putExtra("rk", "{\"typeId\":0}")).create().get();
        // The rk extra's JSON gives typeId 0 and no article id, and only create was run on this
        // page.
        assertTrue(broken.isFinishing());
        assertEquals(broken.getString(2131756105), Screens.toastText());
    }

    @Test
    public void anArticleLinkWithoutIdInTheLoadedPageOpensNothing() throws Exception {
        // Sends the page's requests to the backend replacement.
        api.ApiClient.getInstance().initialize();
        // The content holds one link whose URL carries no article id.
        Backend.put("articles", "articleId", "{\"articleId\":99102,\"title\":\"房颤患者的卒中预防\",\"author\":\"周平\","
                + "\"content\":\"<p>见<a href=\\\"https://mp.articles.example/art?from=timeline\\\">上一篇</a></p>\",\"categoryIds\":[11]}");
        Page article = open(99102L);
        Backend.waitFor("the article body", () -> shadowOf(article.body).getLastLoadDataWithBaseURL() != null);
        Screens.idle();
        // Drains every intent started so far, so the assertNull below sees only what the tap
        // starts.
        while (Screens.nextStarted() != null) {
        }

        // the user taps the link: the page keeps it and opens no other screen
        WebViewClient client = shadowOf(article.body).getWebViewClient();
        // true means the WebView does not load the URL itself.
        assertTrue(client.shouldOverrideUrlLoading(article.body, "https://mp.articles.example/art?from=timeline"));
        assertNull(Screens.nextStarted());
        assertFalse(article.activity.isFinishing());
    }

    @Test
    public void articlePageShowsTheStoredArticleAndClosesForAnUnknownOne() throws Exception {
        api.ApiClient.getInstance().initialize(); // the page asks the server (backend replacement), not a recording stand-in
        Backend.put("columns", "topicId", "{\"topicId\":99041,\"name\":\"老年心血管病笔记\",\"headUrl\":\"\"}");
        Backend.put("articles", "articleId", "{\"articleId\":99101,\"title\":\"75岁以上患者的他汀治疗\","
                + "\"author\":\"周平\",\"content\":\"<p>高龄患者启动他汀前应评估预期寿命与合并症。</p>\","
                + "\"topicId\":99041,\"categoryIds\":[11],\"onlineDate\":1741000000000}");

        int asked = Backend.exchanges(INFO).size();
        Page article = open(99101L);
        // The request names the article by typeId, 99101.
        assertEquals(99101L, Backend.awaitExchange(INFO, asked).getJSONObject("body").getLong("typeId"));
        Backend.waitFor("the article body", () -> shadowOf(article.body).getLastLoadDataWithBaseURL() != null);
        // The HTML built for the WebView must contain the title, the author and the content.
        String html = shadowOf(article.body).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("75岁以上患者的他汀治疗") && html.contains("周平")
                && html.contains("高龄患者启动他汀前应评估预期寿命与合并症"));
        // The column name comes from the topicId record seeded above.
        assertEquals("老年心血管病笔记", article.column.getText().toString());
        assertFalse(article.activity.isFinishing());

        // an id the server does not know: the page says the article is gone and closes
        asked = Backend.exchanges(INFO).size();
        // 99999 is not in the store.
        Activity gone = open(99999L).activity;
        Backend.awaitExchange(INFO, asked);
        // The page closes only after the server's answer is handled, so the looper runs until it
        // finishes.
        Backend.waitFor("the page to close", gone::isFinishing);
        assertEquals("文章不存在", Screens.toastText());

    }

    /** The article page of an id as a feed starts it, with the views it shows the article in, taken when it is made. */
    public static final class Page {
        public ArticleDetailActivity activity;
        public WebView body;
        public TextView column;
        public RecyclerView comments;
        /** The bottom bar's "write a comment" entry. */
        public TextView commentEntry;
    }

    public static Page open(long id) throws Exception {
        Launch.registerRoutes();
        // The plain activity serves only to call start; the intent it queues is taken next.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(feed, new ArticleDetailParams(id, -100, null));
        Intent intent = Screens.nextStarted();
        ActivityController<ArticleDetailActivity> controller = Robolectric.buildActivity(ArticleDetailActivity.class, intent).create();
        Page page = new Page();
        page.activity = controller.get();
        // The body is looked up by type in the window's views.
        page.body = Screens.find(page.activity.getWindow().getDecorView(), WebView.class);
        page.column = page.activity.findViewById(R.id.tvAttentionTitle);
        page.comments = page.activity.findViewById(R.id.list_article_detail);
        page.commentEntry = page.activity.findViewById(R.id.tv_label);
        // The views were taken after create inflated them and before start; the remaining steps
        // then run with no saved state.
        controller.start().postCreate(null).resume().visible();
        // Runs what the lifecycle steps posted to the main looper.
        Screens.idle();
        return page;
    }
}
