/*
 * Drives the medicine meeting screens through the Screens helper and the Backend fake, and checks
 * both what each screen shows and the request recorded for each action. Before each action, a test
 * counts the exchanges already recorded for a path, acts, then waits for an exchange past that
 * count, so traffic from earlier steps or tests never satisfies a check. The first test signs in
 * and resets the static user at its end. The second opens the detail of a meeting id the server
 * rejects. The third builds the list activity directly and checks its layout and the filter
 * toggle.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.view.customview.ProgressDialog;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Medicine meetings: the list shows the server's meetings and the "in meeting" filter keeps those with reports;
 * a meeting signed up for (liked) is kept for the user and shows as signed up when opened again; the detail's like button,
 * favourite and share show and work; a meeting that is gone shows the server's message and closes the loading dialog.
 * Also: the meeting list opens under its title bar, on top, with the filter, which toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    @Test
    public void meetingsListedFilteredAndSignUpKept() throws Exception {
        Screens.signIn("/app/drugHomePage", 1002, "s-1002-7c21");

        // Counting first means awaitExchange below only returns a list request sent after this
        // point, which is the one the new screen makes.
        int asked = Backend.exchanges(LIST).size();
        MedicineMeetingActivity meetings = Screens.open(Screens.route("/app/meetingList"));
        Backend.awaitExchange(LIST, asked);
        // The list fills in asynchronously, so its texts are polled until the first meeting shows
        // rather than read at once.
        Backend.waitFor("the meetings", () -> ScreenTexts.of(meetings).contains("2025中国心血管病学术年会"));
        assertTrue(ScreenTexts.of(meetings).contains("全国糖尿病诊疗进展研讨会"));
        asked = Backend.exchanges(LIST).size();
        // The title bar's right button is the "in meeting" filter; tapping it sends the list
        // request again.
        meetings.getBinding().titleBar.tvRightBtn.performClick();
        // The filter reaches the server only as hasChild true in the request body, so the recorded
        // body is checked and not just the screen.
        assertTrue(Backend.awaitExchange(LIST, asked).getJSONObject("body").getBoolean("hasChild"));
        // Waiting for the first meeting to disappear proves the filtered answer replaced the list;
        // the second meeting stays because it has reports.
        Backend.waitFor("only meetings with reports", () -> !ScreenTexts.of(meetings).contains("2025中国心血管病学术年会"));
        assertTrue(ScreenTexts.of(meetings).toString(), ScreenTexts.of(meetings).contains("全国糖尿病诊疗进展研讨会"));

        asked = Backend.exchanges(DETAIL).size();
        // The detail route takes its arguments as a JSON string under "rk"; typeId 3101 is the
        // meeting id that is later looked up in meeting_subscriptions.
        MedicineMeetingDetailActivity detail = Screens.open(Screens.route("/app/meetingDetail").putExtra("rk", "{\"typeId\":3101}"));
        Backend.awaitExchange(DETAIL, asked);
        Backend.waitFor("the meeting", () -> "2025中国心血管病学术年会".contentEquals(((TextView) detail.findViewById(R.id.tv_mm_title)).getText()));
        // Before signing up, the button is unselected and reads the "like" string; signing up must
        // turn it selected and change it to the "liked" string.
        assertFalse("not signed up yet", detail.findViewById(R.id.btn_attention).isSelected());
        assertEquals(detail.getString(R.string.like), ((TextView) detail.findViewById(R.id.btn_attention)).getText().toString());
        // the favourite and share images show and work: the favourite is kept, share opens the sheet
        ImageView favourite = detail.findViewById(R.id.img_favorite);
        assertNotNull(favourite.getDrawable());
        int collects = Backend.exchanges(COLLECT).size();
        favourite.performClick();
        // Code 200 in the answer is the server accepting the favourite; the image is only expected
        // to be selected after that answer.
        assertEquals(200, Backend.awaitExchange(COLLECT, collects).getJSONObject("answer").getInt("code"));
        assertTrue(favourite.isSelected());
        ImageView share = detail.findViewById(R.id.img_share);
        assertNotNull(share.getDrawable());
        share.performClick();
        // Idling runs the pending fragment transaction, so the share sheet can be found by its
        // tag.
        Screens.idle();
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("share_dlg"));
        asked = Backend.exchanges(SUBSCRIBE).size();
        ((TextView) detail.findViewById(R.id.btn_attention)).performClick();
        assertEquals(200, Backend.awaitExchange(SUBSCRIBE, asked).getJSONObject("answer").getInt("code"));
        // The label changes only after the subscribe answer arrives, so it is polled.
        Backend.waitFor("signed up", () -> detail.getString(R.string.liked).contentEquals(((TextView) detail.findViewById(R.id.btn_attention)).getText()));
        assertTrue(detail.findViewById(R.id.btn_attention).isSelected());
        // Finding the row in the backend shows the sign-up was stored by the server, not only
        // drawn by the screen.
        assertNotNull(Backend.find("meeting_subscriptions", "meetingId", 3101));
        asked = Backend.exchanges(DETAIL).size();
        // A fresh detail screen for the same id has none of the first screen's state, so showing
        // "liked" here can only come from the server's detail answer.
        MedicineMeetingDetailActivity again = Screens.open(Screens.route("/app/meetingDetail").putExtra("rk", "{\"typeId\":3101}"));
        Backend.awaitExchange(DETAIL, asked);
        Backend.waitFor("still signed up", () -> again.getString(R.string.liked).contentEquals(((TextView) again.findViewById(R.id.btn_attention)).getText()));
        // The user is static application state; resetting it keeps later tests signed out.
        DSApplication.userInfo = new UserInfo();
    }

    @Test
    public void aMeetingThatIsGoneClosesItsLoadingDialog() throws Exception {
        int asked = Backend.exchanges(DETAIL).size();
        MedicineMeetingDetailActivity detail = Screens.open(Screens.route("/app/meetingDetail").putExtra("rk", "{\"typeId\":3999}"));
        // Id 3999 is unknown to the backend, which answers code 300 with a message instead of a
        // meeting.
        assertEquals(300, Backend.awaitExchange(DETAIL, asked).getJSONObject("answer").getInt("code"));
        Backend.waitFor("the server's message", () -> ScreenTexts.of(detail).contains("该会议不存在"));
        Dialog loading = null;
        // The shown-dialogs list also holds dialogs already dismissed, so a ProgressDialog found
        // here that is no longer showing means the screen opened it and then closed it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                loading = dialog;
            }
        }
        assertNotNull("the loading dialog was shown", loading);
        assertFalse("the loading dialog is closed", loading.isShowing());
    }

    /**
     * Paths under which the Backend fake records each request and answer; the tests count and
     * await exchanges by these keys.
     */
    private static final String LIST = "/ysz-content/v1/meeting/list";
    private static final String DETAIL = "/ysz-content/v1/meeting/detail";
    private static final String SUBSCRIBE = "/ysz-content/v1/meeting/subscribe";
    private static final String COLLECT = "/ysz-content/v1/collect/collect";

    @Test
    public void meetingListShowsTitleAndInMeetingFilterToggles() {
        // Built straight through Robolectric, with no route or sign-in; idling lets the fragment
        // transaction and first draw finish.
        MedicineMeetingActivity meetings = Robolectric.buildActivity(MedicineMeetingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = ScreenTexts.of(meetings);
        assertTrue(texts.toString(), texts.contains(meetings.getString(R.string.medicine_meeting)));
        assertTrue(texts.contains(meetings.getString(R.string.medicine_in_meeting)));
        // The list itself is hosted by MedicineMeetingFragment, the activity's first fragment.
        assertTrue(meetings.getSupportFragmentManager().getFragments().get(0) instanceof MedicineMeetingFragment);
        // the bar on top, the list below it
        Screens.layout(meetings, 1920);
        View bar = meetings.getBinding().titleBar.getRoot();
        assertEquals(0, bar.getTop());
        // Requiring a positive bar height stops a collapsed bar from passing the frame check
        // trivially, since a zero-height bar at top 0 has bottom 0.
        assertTrue(bar.getHeight() > 0 && meetings.findViewById(R.id.frame_layout).getTop() >= bar.getBottom());

        View filter = meetings.getBinding().titleBar.tvRightBtn;
        // Two clicks check that the filter flips both ways, starting unselected.
        assertFalse(filter.isSelected());
        filter.performClick();
        assertTrue(filter.isSelected());
        filter.performClick();
        assertFalse(filter.isSelected());
    }
}
