/*
 * Checks the exam route against its Flutter side. The paper JSON given as the route argument
 * reaches the Flutter page with its values and types intact. A data_sync call to
 * sync_show_ksbd_classes_dialog shows the native buy-classes dialog, whose buttons are labelled,
 * laid out and placed below the class list. Of two ExtraEvents posted on EventBus, the shorthand
 * page forwards only one to Flutter as ksbd.questionRouter. MethodChannel.deliver pushes a call
 * into the app, and MethodChannel.invocations returns the calls the app sent out.
 */
package cn.org.dalrifen.solterex.ksbd.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import event.ExtraEvent;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Exam pages: the exam opens on its subject and paper and offers the classes its page asks to sell, with its buy and cancel buttons; the shorthand page takes question jumps from the H5 side. */
@RunWith(RobolectricTestRunner.class)
public class ExamPagesTest {

    @Test
    public void examOpensOnItsPaperAndShorthandTakesQuestionJumps() throws Exception {
        String paper = "{\"appID\":3,\"appEName\":\"ysks\",\"functionName\":\"mock\",\"name\":\"Mock exam 1\",\"testType\":2}";
        Activity exam = Screens.open(Screens.route("/app/ksbdExamPage").putExtra("rk", paper));
        // The arguments come back as JSON, and appID, name and testType must match the paper
        // string, with numbers kept as numbers.
        JSONObject args = Screens.flutterArgs(exam);
        assertEquals(3, args.getLong("appID"));
        assertEquals("Mock exam 1", args.getString("name"));
        assertEquals(2, args.getInt("testType"));
        // the exam page asks to sell the classes that hold the paper
        MethodChannel.deliver("data_sync", "sync_show_ksbd_classes_dialog",
                "{\"routerUrl\":\"/app/classesDetail\",\"list\":[{\"vname\":\"Pharmacist class\",\"vn\":7}]}");
        // getLatestDialog returns the last dialog shown, so the channel call must have shown it
        // before returning.
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue("buy-classes dialog", buy != null && buy.isShowing());
        // over the dialog's own background: the classes, then the buy and cancel buttons, labelled and laid out
        android.view.View window = buy.getWindow().getDecorView();
        // AT_MOST lets the dialog size itself to its content within 720x1280; the sizes after
        // layout prove the buttons did not collapse to zero.
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.AT_MOST),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        android.widget.TextView tvBuy = buy.findViewById(R.id.tvBuy);
        android.widget.TextView tvCancel = buy.findViewById(R.id.tvCancel);
        // The buttons' parent must have its own background.
        assertNotNull(((android.view.View) tvBuy.getParent()).getBackground());
        assertEquals(exam.getString(R.string.ksbd_buy_state202), tvBuy.getText().toString());
        assertEquals(exam.getString(R.string.cancel), tvCancel.getText().toString());
        assertTrue(tvBuy.getWidth() > 0 && tvBuy.getHeight() > 0 && tvCancel.getWidth() > 0 && tvCancel.getHeight() > 0);
        // The buy button's top must lie below the top of the class list.
        assertTrue(tvBuy.getTop() > buy.findViewById(R.id.rvClass).getTop());

        Activity shorthand = Screens.open(Screens.route("/app/ksbdexamShorthand").putExtra("rk", paper));
        // Only the path is compared, so a query string on the route does not affect the check.
        assertEquals("/app/ksbdexamShorthand", android.net.Uri.parse(Screens.flutterRoute(shorthand)).getPath());
        // Clears earlier recorded calls so only those caused by the two events below are counted.
        MethodChannel.clearInvocations();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExtraEvent(2, Collections.singletonMap("questionId", 40)));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExtraEvent(1, Collections.singletonMap("questionId", 41)));
        Screens.idle();
        List<Object> jumps = new ArrayList<>();
        for (MethodChannel.Invocation call : MethodChannel.invocations()) {
            if ("ksbd.questionRouter".equals(call.method)) {
                jumps.add(call.arguments);
            }
        }
        // Of the two events, only the one with first argument 1 (questionId 41) must produce a
        // ksbd.questionRouter call; the one with 2 must produce none.
        assertEquals(Collections.singletonList(Collections.singletonMap("questionId", 41)), jumps);
    }
}
