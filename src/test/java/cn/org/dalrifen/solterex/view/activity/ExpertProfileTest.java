/*
 * Opens ExpertsInfoActivity with a hand-made signed-in user and checks the shown name, phone and
 * sex label. It then taps the goods-address item and opens the screen it starts; the previous user
 * is put back afterwards.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Legacy expert profile: the page shows the signed-in user's fields, and the goods-address item opens the goods (shipping) address screen. */
@RunWith(RobolectricTestRunner.class)
public class ExpertProfileTest {

    @Test
    public void profileShowsTheUserAndAddressItemOpensShippingAddress() throws Exception {
        // The global user is saved here and restored in the finally block, so other tests keep
        // their user.
        UserInfo saved = DSApplication.userInfo;
        UserInfo user = new UserInfo();
        user.setName("Li Wei");
        user.setPhone("13912345678");
        user.setSex(1);
        user.setHeadUrl("http://img.example/head.png");
        DSApplication.userInfo = user;
        try {
            Activity screen = Screens.open(ExpertsInfoActivity_.intent(RuntimeEnvironment.getApplication()).get());
            List<String> texts = Screens.texts(screen);
            assertTrue(texts.toString(), texts.contains("Li Wei"));
            assertTrue(texts.toString(), texts.contains("13912345678"));
            // setSex(1) above must show as this label.
            assertTrue(texts.toString(), texts.contains("女"));

            // taps closer together than the double-click interval are dropped
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            screen.findViewById(R.id.item_goods_address).performClick();
            Screens.idle();
            Intent next = Screens.nextStarted();
            assertTrue(String.valueOf(next), next != null);
            // The started intent is opened to check that it leads to the address screen, not just
            // to some screen.
            assertTrue(Screens.texts(Screens.open(next)).contains("收货地址"));
        } finally {
            DSApplication.userInfo = saved;
        }
    }
}
