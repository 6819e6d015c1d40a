package cn.org.dalrifen.solterex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.LocalFileAdapter;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.formula.detail.FeedbackDetailActivity;
import cn.org.dalrifen.solterex.formula.feedback.ProblemFeedbackActivity;
import cn.org.dalrifen.solterex.formula.record.RecordListActivity;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.search.bean.ScanHistory;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile;
import com.j256.ormlite.dao.Dao;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Formula calculators: a formula opened from a Flutter page is kept once in the browse history; no link, no row.
 * A feedback sent on a formula waits for review and is listed on the first row of the records' All tab, which opens it.
 * Send waits while a picked picture is still going up, and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulaHistoryTest {

    @Test
    public void openedFormulaIsStoredOncePerLink() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> args = new HashMap<>();
        args.put("linkUrl", "https://web.portal.example/formula/egfr.html");
        args.put("name", "eGFR (CKD-EPI)");
        args.put("formulaId", 41);
        for (int i = 0; i < 2; i++) {
            MethodChannel.RecordedResult r = MethodChannel.deliver("ysz_lib_channel", "formula.saveHistory", args);
            assertEquals(r.getErrorMessage(), "success", r.getState());
        }
        args.put("linkUrl", "");
        assertEquals("error", MethodChannel.deliver("ysz_lib_channel", "formula.saveHistory", args).getState());

        Dao<ScanHistory, Long> dao = DBhelper.getHelper().get(ScanHistory.class);
        List<ScanHistory> rows = new java.util.ArrayList<>();
        for (ScanHistory h : dao.queryForAll()) {
            if (h.getContentType() == ScanHistoryHelper.CONTENT_TYPE_FORMULA) {
                rows.add(h);
            }
        }
        assertEquals(1, rows.size());
        ScanHistory row = rows.get(0);
        assertEquals("eGFR (CKD-EPI)", row.getContentTitle());
        assertEquals(41L, row.getContentId());
        assertEquals(ScanHistoryHelper.CONTENT_TYPE_FORMULA, row.getContentType());
        assertEquals("https://web.portal.example/formula/egfr.html", row.getExtra());

        // a signed-in user sends a feedback on the formula: send is off until there is text
        Screens.signIn("/app/home", 1001, "s-1001-3f9a");
        Activity feedback = Screens.open(Screens.route("/app/formulaSaveFeedBack").putExtra("rk", "{\"formulaId\":42,\"formulaName\":\"eGFR\"}"));
        View send = feedback.findViewById(R.id.tvUpload);
        assertFalse(send.isEnabled());
        ((EditText) feedback.findViewById(R.id.etProblem)).setText("单位应为mL/min/1.73m²");
        int sent = Backend.exchanges("/ysz-drug/formula/saveFeedback").size();
        send.performClick();
        assertEquals(200, Backend.awaitExchange("/ysz-drug/formula/saveFeedback", sent).getJSONObject("answer").getInt("code"));
        assertEquals("not yet reviewed: the Pending tab's status", 2, Backend.find("formula_feedback", "formulaId", 42).getInt("status"));

        // the formula home's feedback entry opens the records; their All tab (status 0) shows it on its first row,
        // which opens its detail
        Activity formulas = Screens.open(Screens.route("/app/formulaHomePage"));
        formulas.findViewById(R.id.ivFeedback).performClick();
        Intent opened = shadowOf(formulas).getNextStartedActivity();
        assertEquals(RecordListActivity.class.getName(), opened.getComponent().getClassName());
        FragmentActivity records = Screens.open(opened);
        Fragment all = records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.requireArguments().getInt("status", -1) == 0).findFirst().get();
        RecyclerView list = Screens.find(all.requireView(), RecyclerView.class);
        Backend.waitFor("the All tab's row", () -> list.getAdapter().getItemCount() > 1);
        assertTrue(Screens.rowTexts(list, 1).contains("反馈：单位应为mL/min/1.73m²"));
        Screens.layout(records, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(FeedbackDetailActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void sendTurnsOnWhenTextFollowsALeadingSpace() throws Exception {
        Screens.signIn("/app/home", 1001, "s-1001-3f9a");
        Activity feedback = Screens.open(Screens.route("/app/formulaSaveFeedBack").putExtra("rk", "{\"formulaId\":42,\"formulaName\":\"eGFR\"}"));
        View send = feedback.findViewById(R.id.tvUpload);
        EditText problem = feedback.findViewById(R.id.etProblem);
        problem.setText(" ");
        assertFalse("a space alone is no text", send.isEnabled());
        problem.append("单位应为mL/min/1.73m²");
        assertTrue(send.isEnabled());
    }

    /** Send tapped while a picked picture is still going up shows the wait hint. */
    @Test
    public void sendWhileAPictureUploadsShowsTheWaitHint() throws Exception {
        ProblemFeedbackActivity feedback = openFeedbackWithText();
        pick(feedback, "screen.jpg");
        feedback.findViewById(R.id.tvUpload).performClick();
        assertTrue(waitHintShown(feedback));
        Backend.waitFor("the picture up", () -> uploaded(feedback) == 1);
    }

    /** Pictures picked after the first ones went up hold the send back until they are up too. */
    @Test
    public void picturesPickedAfterUploadedOnesHoldTheSendBack() throws Exception {
        ProblemFeedbackActivity feedback = openFeedbackWithText();
        pick(feedback, "first.jpg", "second.jpg");
        Backend.waitFor("both pictures up", () -> uploaded(feedback) == 2);
        pick(feedback, "third.jpg");
        feedback.findViewById(R.id.tvUpload).performClick();
        assertTrue(waitHintShown(feedback));
    }

    /** A picture whose upload failed, once taken out, no longer holds the send back: the feedback goes with the pictures that are up. */
    @Test
    public void aFailedPictureTakenOutNoLongerHoldsTheSendBack() throws Exception {
        ProblemFeedbackActivity feedback = openFeedbackWithText();
        pick(feedback, "first.jpg");
        Backend.waitFor("the first picture up", () -> uploaded(feedback) == 1);
        String tokens = Backend.replace("upload_tokens", "[]");
        try {
            pick(feedback, "second.jpg");
            Backend.waitFor("the second upload refused", () -> String.valueOf(Screens.toastText()).startsWith("上传失败"));
        } finally {
            Backend.replace("upload_tokens", tokens);
        }
        RecyclerView grid = feedback.findViewById(R.id.rvImageList);
        Screens.layout(feedback, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_btn).performClick();
        int sent = Backend.exchanges("/ysz-drug/formula/saveFeedback").size();
        feedback.findViewById(R.id.tvUpload).performClick();
        assertFalse(waitHintShown(feedback));
        org.json.JSONObject body = Backend.awaitExchange("/ysz-drug/formula/saveFeedback", sent).getJSONObject("body");
        assertEquals(1, body.getString("pics").split(",").length);
    }

    /** The pictures of the grid marked as up (their progress at 100). */
    private static long uploaded(ProblemFeedbackActivity feedback) {
        RecyclerView grid = feedback.findViewById(R.id.rvImageList);
        return ((LocalFileAdapter) grid.getAdapter()).getData().stream().filter(f -> f.width == 100).count();
    }

    private static boolean waitHintShown(Activity feedback) {
        android.app.Dialog hint = ShadowDialog.getLatestDialog();
        return hint != null && hint.isShowing()
                && Screens.find(hint.getWindow().getDecorView(), feedback.getString(R.string.hint_file_upload)) != null;
    }

    private static ProblemFeedbackActivity openFeedbackWithText() throws Exception {
        Screens.signIn("/app/home", 1001, "s-1001-3f9a");
        ProblemFeedbackActivity feedback = Screens.open(Screens.route("/app/formulaSaveFeedBack").putExtra("rk", "{\"formulaId\":42,\"formulaName\":\"eGFR\"}"));
        ((EditText) feedback.findViewById(R.id.etProblem)).setText("单位应为mL/min/1.73m²");
        return feedback;
    }

    /** Taps the grid's add cell and hands back the pictures as the picker does; their upload starts. */
    private static void pick(ProblemFeedbackActivity feedback, String... names) throws Exception {
        // the user has let the app read the phone's pictures (the media permissions its storage request asks for on this SDK)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        RecyclerView grid = feedback.findViewById(R.id.rvImageList);
        Screens.layout(feedback, 1920);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        Screens.idle();
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File dir = Files.createTempDirectory("pictures").toFile();
        ArrayList<LocalFile> picked = new ArrayList<>();
        for (String name : names) {
            File photo = new File(dir, name);
            Files.write(photo.toPath(), ("a screenshot " + name).getBytes(StandardCharsets.UTF_8));
            picked.add(new LocalFile(photo.getPath()));
        }
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("outputList", picked));
    }
}
