package cn.org.dalrifen.solterex.article.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import app.device.ApiResponse2;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.Requests;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15 read an article: the article page opens for its id; a link without an id says so and closes; a failed load shows the error in the page, under its title bar. */
@RunWith(RobolectricTestRunner.class)
public class J15ReadArticleTest {

    @Rule
    public Requests requests = new Requests();

    @Test
    public void articleOpensForItsIdAndALinkWithoutIdCloses() throws Exception {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(feed, new ArticleDetailParams(42L, -100, "Hypertension 2026"));
        Activity article = JobScreens.open(JobScreens.nextStarted());
        assertFalse(article.isFinishing());

        // a link without an id opens nothing: onCreate finishes, so (as on a device) the page is never started
        Activity broken = Robolectric.buildActivity(ArticleDetailActivity.class,
                JobScreens.route("/app/articleDetail").putExtra("rk", "{\"typeId\":0}")).create().get();
        assertTrue(broken.isFinishing());
        assertEquals(broken.getString(2131756105), JobScreens.toastText());
    }

    @Test
    public void aFailedLoadShowsItsErrorBelowTheTitleBar() throws Exception {
        ApiResponse2<Object> busy = new ApiResponse2<>();
        busy.code = 500;
        busy.msg = "busy";
        requests.answer("getArticleInfo", busy);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(feed, new ArticleDetailParams(42L, -100, "Hypertension 2026"));
        Activity article = JobScreens.open(JobScreens.nextStarted());

        View error = article.findViewById(R.id.tv_error_tips);
        assertTrue("error view shown", error != null && error.isShown());
        View title = article.findViewById(R.id.title_bar_article);
        assertTrue("title bar kept", title != null && title.isShown());
    }
}
