package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J42 medicine meetings: the meeting list opens under its title with the "in meeting" filter, which toggles. */
@RunWith(RobolectricTestRunner.class)
public class J42MeetingsTest {

    @Test
    public void meetingListShowsTitleAndInMeetingFilterToggles() {
        MedicineMeetingActivity meetings = Robolectric.buildActivity(MedicineMeetingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = ScreenTexts.of(meetings);
        assertTrue(texts.toString(), texts.contains(meetings.getString(R.string.medicine_meeting)));
        assertTrue(texts.contains(meetings.getString(R.string.medicine_in_meeting)));
        assertTrue(meetings.getSupportFragmentManager().getFragments().get(0) instanceof MedicineMeetingFragment);

        View filter = meetings.getBinding().titleBar.tvRightBtn;
        assertFalse(filter.isSelected());
        filter.performClick();
        assertTrue(filter.isSelected());
        filter.performClick();
        assertFalse(filter.isSelected());
    }
}
