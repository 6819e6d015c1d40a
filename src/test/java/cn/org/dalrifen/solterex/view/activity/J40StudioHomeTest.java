package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J40 studio home: the Flutter studio page gets the studio id; the title says whose studio it is. */
@RunWith(RobolectricTestRunner.class)
public class J40StudioHomeTest {

    @After
    public void logOut() {
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
    }

    @Test
    public void studioPageCarriesIdAndTitleFollowsOwner() {
        Application app = RuntimeEnvironment.getApplication();
        DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        StudioHomeActivity other = Robolectric.buildActivity(StudioHomeActivity.class,
                StudioHomeActivity.createIntent(app, 55L, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.title_other_studio), other.getTitle().toString());
        Uri route = Uri.parse(other.getFragment().getInitialRoute());
        assertEquals("/app/roomHomePage", route.getPath());
        assertEquals(55L, JsonParser.parseString(route.getQueryParameter("rk")).getAsJsonObject().get("typeId").getAsLong());

        // the same route json from a link, for the user's own studio
        DSApplication.userInfo.studioId = 77L;
        StudioHomeActivity own = Robolectric.buildActivity(StudioHomeActivity.class,
                new android.content.Intent(app, StudioHomeActivity.class).putExtra("rk", "{\"typeId\":77}")).setup().get();
        assertEquals(app.getString(R.string.title_my_studio), own.getTitle().toString());
    }
}
