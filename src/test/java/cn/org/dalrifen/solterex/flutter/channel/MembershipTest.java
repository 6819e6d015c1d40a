/*
 * Checks that the member info a Flutter page sends on ysz_lib_channel becomes the member data seen
 * by both UserUtils and UserSessionHelper. The test makes a user look logged in and sets up
 * MainActivity before delivering anything. It then sends a "V3" member map and afterwards the same
 * map with level "V0". The @After method resets the static user and member data so later tests
 * start logged out.
 */
package cn.org.dalrifen.solterex.flutter.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.UserMemberData;
import cn.org.dalrifen.solterex.utils.UserSessionHelper;
import cn.org.dalrifen.solterex.utils.UserUtils;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import io.flutter.plugin.common.MethodChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Membership: the member level that a Flutter page syncs makes the user a member, for every reader (guideline checks, start-up restore); a V0 level does not. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @After
    public void logOut() {
        // Both values are static, so without this reset the logged-in user and the member data
        // would carry into the next test.
        cn.org.dalrifen.solterex.DSApplication.userInfo = new cn.org.dalrifen.solterex.engine.bean.UserInfo();
        cn.org.dalrifen.solterex.utils.UserUtils.setUserMemberData(null);
    }

    @Test
    public void syncedLevelDecidesMembership() {
        // A uid and a session make the user look logged in before the activity starts.
        DSApplication.userInfo.uid = 1001L;
        DSApplication.userInfo.session = "s-1001";
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what setup posted to the main looper, so the activity's start-up work is done
        // before the first call is delivered.
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> right = new HashMap<>();
        right.put("name", "Free guideline downloads");
        right.put("minLevel", 2);
        right.put("lockFlag", false);
        Map<String, Object> member = new HashMap<>();
        member.put("level", "V3");
        member.put("growthValue", 1200);
        member.put("nextLevelGrowthValue", 2000);
        // The rights list mixes a valid right map with a plain string, to show how the handler
        // treats an entry of the wrong type.
        member.put("memberRight", Arrays.asList(right, "not a right"));
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "user.syncMemberInfo", member).getState());
        UserMemberData data = UserUtils.getUserMemberData();
        assertEquals("V3", data.getLevel());
        assertEquals(1200, data.getGrowthValue());
        // Only one right is kept: the string entry is dropped, and the sync as a whole still
        // succeeds.
        assertEquals(1, data.getMemberRight().size());
        assertEquals("Free guideline downloads", data.getMemberRight().get(0).getName());
        assertTrue(UserUtils.isMemberUser());
        // one store: the guideline checks and the start-up restore read the same member data
        assertTrue(UserSessionHelper.isMemberActive());
        assertEquals("V3", UserSessionHelper.getMemberData().getLevel());

        // The same map is reused with only the level changed, so growth value and rights match the
        // V3 call and the level alone decides membership.
        member.put("level", "V0");
        MethodChannel.deliver("ysz_lib_channel", "user.syncMemberInfo", member);
        assertFalse(UserUtils.isMemberUser());
        assertFalse(UserSessionHelper.isMemberActive());
    }
}
