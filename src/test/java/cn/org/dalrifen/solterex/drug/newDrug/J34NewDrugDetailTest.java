package cn.org.dalrifen.solterex.drug.newDrug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wendu.dsbridge.DWebView;

/** J34 new-drug zone: a zone web page opens a new drug's detail; the Flutter page gets the drug id; the drug news list opens under its name. */
@RunWith(RobolectricTestRunner.class)
public class J34NewDrugDetailTest {

    @Test
    public void zonePageOpensNewDrugDetailWithItsId() throws Exception {
        Intent web = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/newDrug/zone.html\"}");
        BaseH5Activity zone = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DWebView view = ((BaseH5Fragment) zone.getFragment()).getWebView();
        view.callFromPage("base.register", JSONObject.quote("[1]"));
        view.callFromPage("view.startActByName",
                JSONObject.quote("{\"className\":\"newDrugDetail\",\"extras\":{\"typeId\":9001,\"from4\":3}}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(zone).getNextStartedActivity();
        assertEquals(NewDrugDetailActivity.class.getName(), next.getComponent().getClassName());
        NewDrugDetailActivity detail = Robolectric.buildActivity(NewDrugDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Uri route = Uri.parse(detail.getFragment().getInitialRoute());
        assertEquals("/app/newDrugDetail", route.getPath());
        JsonObject args = JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject();
        assertEquals(9001L, args.get("typeId").getAsLong());
        assertEquals(3L, args.get("from4").getAsLong());

        // the zone's drug news list opens under its name
        Activity news = JobScreens.open(JobScreens.route("/app/drugNews").putExtra("rk", "{\"typeId\":9001,\"name\":\"New drug news\"}"));
        assertFalse(news.isFinishing());
        assertTrue(JobScreens.texts(news).toString(), JobScreens.texts(news).contains("New drug news"));
    }
}
