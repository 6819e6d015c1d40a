package cn.org.dalrifen.solterex.article.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J15 read an article: the page shows the stored article (title and author in its body, its column over it); an id
 * the server does not know says so and closes; a link without an id closes.
 */
@RunWith(RobolectricTestRunner.class)
public class J15ReadArticleTest {
    private static final String INFO = "/ysz-content/articles/getArticleInfo";

    @Test
    public void articlePageShowsTheStoredArticleAndClosesForAnUnknownOne() throws Exception {
        Backend.put("columns", "topicId", "{\"topicId\":99041,\"name\":\"老年心血管病笔记\",\"headUrl\":\"\"}");
        Backend.put("articles", "articleId", "{\"articleId\":99101,\"title\":\"75岁以上患者的他汀治疗\","
                + "\"author\":\"周平\",\"content\":\"<p>高龄患者启动他汀前应评估预期寿命与合并症。</p>\","
                + "\"topicId\":99041,\"categoryIds\":[11],\"onlineDate\":1741000000000}");

        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        int asked = Backend.exchanges(INFO).size();
        ArticleDetailActivity.start(feed, new ArticleDetailParams(99101L, -100, null));
        Activity article = JobScreens.open(JobScreens.nextStarted());
        WebView body = JobScreens.webView(article.getWindow().getDecorView());
        TextView column = article.findViewById(R.id.tvAttentionTitle);
        assertEquals(99101L, Backend.awaitExchange(INFO, asked).getJSONObject("body").getLong("typeId"));
        Backend.waitFor("the article body", () -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("75岁以上患者的他汀治疗") && html.contains("周平")
                && html.contains("高龄患者启动他汀前应评估预期寿命与合并症"));
        assertEquals("老年心血管病笔记", column.getText().toString());
        assertFalse(article.isFinishing());

        // an id the server does not know: the page says the article is gone and closes
        asked = Backend.exchanges(INFO).size();
        ArticleDetailActivity.start(feed, new ArticleDetailParams(99999L, -100, null));
        Activity gone = JobScreens.open(JobScreens.nextStarted());
        Backend.awaitExchange(INFO, asked);
        Backend.waitFor("the page to close", gone::isFinishing);
        assertEquals("文章不存在", JobScreens.toastText());

        // a link without an id opens nothing: onCreate finishes, so (as on a device) the page is never started
        Activity broken = Robolectric.buildActivity(ArticleDetailActivity.class,
                JobScreens.route("/app/articleDetail").putExtra("rk", "{\"typeId\":0}")).create().get();
        assertTrue(broken.isFinishing());
        assertEquals(broken.getString(2131756105), JobScreens.toastText());
    }
}
