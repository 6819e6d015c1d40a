/*
 * Covers the new-drug zone. A bridge call from a BaseH5Activity web page starts
 * NewDrugDetailActivity, whose Flutter fragment gets an initial route that carries the extras as
 * rk JSON. The drug news page is a native list loaded from the drugPrefecture news path.
 * Backend.exchanges counts the requests made to a path, so a test can wait for the next request
 * after a pull to refresh or a load-more. The last-page test swaps the drug_news collection for 21
 * items and restores it afterwards.
 */
package cn.org.dalrifen.solterex.drug.newDrug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.time.Duration;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.drug.latestNews.DrugLatestNewsActivity;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import wendu.dsbridge.DWebView;

/**
 * New-drug zone: a zone web page opens a new drug's detail; the Flutter page gets the drug id; the drug news list opens
 * under its name, and pulled down it shows the news again.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDrugDetailTest {

    @Test
    public void zonePageOpensNewDrugDetailWithItsId() throws Exception {
        Intent web = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/newDrug/zone.html\"}");
        // setup runs create, start and resume; idling the main looper then lets the web fragment
        // attach before its web view is read.
        BaseH5Activity zone = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = ((BaseH5Fragment) zone.getFragment()).getWebView();
        // The page registers with the bridge before it calls a native method, as a loaded zone
        // page does.
        view.callFromPage("base.register", JSONObject.quote("[1]"));
        // startActByName maps the className to an activity and passes the extras on; typeId 9001
        // and from4 3 are checked on the detail page.
        view.callFromPage("view.startActByName",
                JSONObject.quote("{\"className\":\"newDrugDetail\",\"extras\":{\"typeId\":9001,\"from4\":3}}"));
        // Idles so the bridge call runs on the main looper and the activity is started.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(zone).getNextStartedActivity();
        assertEquals(NewDrugDetailActivity.class.getName(), next.getComponent().getClassName());
        NewDrugDetailActivity detail = Robolectric.buildActivity(NewDrugDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The Flutter route is a URI: its path names the page, and its rk query holds the extras
        // as JSON.
        Uri route = Uri.parse(detail.getFragment().getInitialRoute());
        assertEquals("/app/newDrugDetail", route.getPath());
        JsonObject args = JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject();
        assertEquals(9001L, args.get("typeId").getAsLong());
        assertEquals(3L, args.get("from4").getAsLong());

        // the zone's drug news list opens under its name
        Activity news = Screens.open(Screens.route("/app/drugNews").putExtra("rk", "{\"typeId\":9001,\"name\":\"New drug news\"}"));
        // The news page stays open, with the name from its rk shown as text.
        assertFalse(news.isFinishing());
        assertTrue(Screens.texts(news).toString(), Screens.texts(news).contains("New drug news"));
    }

    @Test
    public void drugNewsPulledDownShowsTheNewsAgain() throws Exception {
        String path = "/ysz-drug/drugPrefecture/queryDrugPrefectureNewsList";
        DrugLatestNewsActivity news = Screens.open(Screens.route("/app/drugNews").putExtra("rk", "{\"typeId\":1,\"name\":\"Drug news\"}"));
        // The list loads over the network, so the page is laid out and its texts are polled until
        // a known headline shows.
        Backend.waitFor("the news", () -> {
            Screens.layout(news, 1920);
            return Screens.texts(news).contains("国家药监局批准一款GLP-1受体激动剂新适应症");
        });
        // The request count before the pull; awaitExchange waits for a request beyond it.
        int asked = Backend.exchanges(path).size();
        // the pull, as the refresh layout hands it to the screen's listener
        SmartRefreshLayout pull = Screens.find(news.getWindow().getDecorView(), SmartRefreshLayout.class);
        ((OnRefreshListener) ReflectionHelpers.getField(pull, "mRefreshListener")).onRefresh(pull);
        Backend.awaitExchange(path, asked);
        Screens.layout(news, 1920);
        // The same headline is shown again after the reload.
        assertTrue(Screens.texts(news).toString(), Screens.texts(news).contains("国家药监局批准一款GLP-1受体激动剂新适应症"));
    }

    @Test
    public void drugNewsLoadedToTheLastPageStopsLoading() throws Exception {
        StringBuilder news = new StringBuilder("[");
        // Builds 21 items with ids 7701 to 7721 and titles "News 1" to "News 21", each one minute
        // older than the one before; for i = 1 the publishTime is 1740000000000 - 60000 =
        // 1739999940000, which makes News 1 the newest.
        for (int i = 1; i <= 21; i++) {
            news.append(i > 1 ? "," : "").append("{\"id\":").append(7700 + i).append(",\"typeId\":77,\"title\":\"News ")
                    .append(i).append("\",\"type\":1,\"status\":1,\"publishTime\":").append(1740000000000L - i * 60_000L).append("}");
        }
        // kept holds the previous collection for the finally block.
        String kept = Backend.replace("drug_news", news.append("]").toString());
        try {
            DrugLatestNewsActivity page = Screens.open(Screens.route("/app/drugNews").putExtra("rk", "{\"typeId\":77,\"name\":\"Drug news\"}"));
            Backend.waitFor("the first page", () -> {
                Screens.layout(page, 1920);
                return Screens.texts(page).contains("News 1");
            });
            // the user pulls up for the last page (the 21st news)
            SmartRefreshLayout pull = Screens.find(page.getWindow().getDecorView(), SmartRefreshLayout.class);
            int asked = Backend.exchanges("/ysz-drug/drugPrefecture/queryDrugPrefectureNewsList").size();
            // autoLoadMore starts loading the next page as if the user had pulled up.
            pull.autoLoadMore();
            // Advances the looper by two seconds so the layout's load-more animation and delayed
            // callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Backend.awaitExchange("/ysz-drug/drugPrefecture/queryDrugPrefectureNewsList", asked);
            // Polls with more looper time until the layout settles back in RefreshState.None,
            // which means loading has stopped after the last page.
            Backend.waitFor("the last page", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                Screens.layout(page, 1920);
                return pull.getState() == RefreshState.None;
            });
        } finally {
            // Puts the previous news back even when the test failed.
            Backend.replace("drug_news", kept);
        }
    }
}
