package cn.org.dalrifen.solterex.article.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import cn.org.dalrifen.solterex.JobScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15 read an article: the article page opens for its id; a link without an id says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class J15ReadArticleTest {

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
}
