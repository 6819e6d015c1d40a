/*
 * Opens three pages by route and checks what each receives or shows. The interest picker is
 * started for a result, and the channel picker gets its list through the "rk" route argument. The
 * data update page is checked on layout, measured tag widths, drawn pixels and its empty case. The
 * update tests call ApiClient.initialize before opening the page, and the empty case swaps two
 * Backend data sets and puts them back in finally.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Interests and channels: the interest picker answers its caller; the channel picker gets the channels offered; the
 * data update page keeps its title bar once the server's updates have loaded, the list under it, and tags a new item
 * 新增 (orange) and a changed one 更新 (green) in white padded words, each tag as wide as its word; with no updates it
 * says 暂无数据.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestsTest {

    @Test
    public void interestPickerAnswersItsCallerAndChannelPickerGetsTheChannels() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InterestAreaActivity.start(home, 41);
        // The request code passed to start comes back on the recorded intent, here 41.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(41, asked.requestCode);
        // The started intent is a Flutter host whose route must be /app/interestArea.
        assertEquals("/app/interestArea", Screens.flutterRoute(Screens.open(asked.intent)));

        Activity channels = Screens.open(Screens.route("/app/subSelectChannels")
                .putExtra("rk", "{\"typeId\":6,\"list\":[{\"type\":1,\"name\":\"Cardiology\"},{\"type\":2,\"name\":\"Oncology\"}]}"));
        // The "rk" JSON reaches the Flutter page intact, so the list length, the list order and
        // typeId are all read back from the page's arguments.
        JSONArray offered = Screens.flutterArgs(channels).getJSONArray("list");
        assertEquals(2, offered.length());
        assertEquals("Oncology", offered.getJSONObject(1).getString("name"));
        assertEquals(6, Screens.flutterArgs(channels).getLong("typeId"));
    }

    @Test
    public void dataUpdatePageKeepsItsBarAboveTheLoadedListAndTagsNewAndChangedItems() throws Exception {
        api.ApiClient.getInstance().initialize(); // the page asks the server (backend replacement), not a recording stand-in
        Activity page = Screens.open(Screens.route("/app/homeDataUpdate"));
        // Layout is forced inside the poll because the list binds only after the answer arrives,
        // and the location checks below need measured views.
        Backend.waitFor("the updates", () -> {
            Screens.layout(page, 1920);
            return Screens.texts(page).contains("阿托伐他汀钙片");
        });
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains(page.getString(R.string.title_data_update)));
        View bar = page.findViewById(R.id.title_view);
        View row = Screens.find(page.getWindow().getDecorView(), "盐酸二甲双胍片");
        int[] barAt = new int[2];
        int[] rowAt = new int[2];
        bar.getLocationInWindow(barAt);
        row.getLocationInWindow(rowAt);
        // The row's top must be at or below the bar's bottom, so the list sits under the title bar
        // and does not overlap it.
        assertTrue(rowAt[1] >= barAt[1] + bar.getHeight());

        // the server's new drug and its changed guide, each row's tag
        String[][] tags = {{"阿托伐他汀钙片", page.getString(R.string.update_type_new), "#FF6715"},
                {"中国高血压防治指南（2024年修订版）", page.getString(R.string.update_type_renew), "#22C367"}};
        for (String[] rowAndTag : tags) {
            // Each tag is found as tvUpdateType inside the parent of the row's title text.
            TextView tag = ((View) Screens.find(page.getWindow().getDecorView(), rowAndTag[0]).getParent())
                    .findViewById(R.id.tvUpdateType);
            assertEquals(rowAndTag[1], tag.getText().toString());
            // Measuring the tag again with no constraints gives its natural width. Equality with
            // the laid-out width shows that the tag wraps its word instead of stretching.
            int shown = tag.getWidth();
            tag.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertEquals(tag.getMeasuredWidth(), shown);
            // The background is sampled at pixel (1,1), inside the padding, where the white text
            // does not reach.
            Bitmap drawn = Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), Bitmap.Config.ARGB_8888);
            tag.draw(new Canvas(drawn));
            assertEquals(rowAndTag[1], Color.parseColor(rowAndTag[2]), drawn.getPixel(1, 1));
            assertEquals(Color.WHITE, tag.getCurrentTextColor());
            assertTrue(tag.getPaddingStart() > 0 && tag.getPaddingTop() > 0);
        }
    }

    @Test
    public void dataUpdatePageWithNoUpdatesSaysSo() throws Exception {
        api.ApiClient.getInstance().initialize();
        // Both data sets are emptied so that neither source yields an item. Their old values go
        // back in finally so later tests still see them.
        String guides = Backend.replace("guides", "[]");
        String drugs = Backend.replace("drugs", "[]");
        try {
            Activity page = Screens.open(Screens.route("/app/homeDataUpdate"));
            Backend.waitFor("the empty page", () -> Screens.texts(page).contains(page.getString(R.string.no_data)));
        } finally {
            Backend.replace("guides", guides);
            Backend.replace("drugs", drugs);
        }
    }
}
