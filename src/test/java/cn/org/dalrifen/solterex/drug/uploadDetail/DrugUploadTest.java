/*
 * Robolectric tests drive the drug-instruction upload flow, its record screens and the PDF page
 * against the test Backend. The Backend records each request by its path. A test counts the
 * exchanges for a path before acting, and awaitExchange then waits for the next one and returns it
 * with its body and answer. Reflection reads the private "uploading" and "vouchers" fields of
 * UploadDrugInstructionActivity, both to wait for uploads and to check their results. Tests that
 * sign in reset DSApplication.userInfo to an empty UserInfo at their end, so later tests do not
 * start signed in.
 */
package cn.org.dalrifen.solterex.drug.uploadDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.drug.record.RecordListActivity;
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInstructionActivity;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.drug.upload.PdfDetailActivity;
import cn.org.dalrifen.solterex.drug.upload.PdfDetailParam;
import cn.org.dalrifen.solterex.drug.upload.UploadFileBean;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drug upload: a signed-in user uploads a drug's instruction PDF (the file goes to the store under its key) and
 * submits it; the upload is then in the user's upload records and its detail.
 * Also: an upload record shows its drug, review feedback and PDF voucher, which opens in the PDF page; that page refuses a call with no file,
 * and opens a PDF given by its address once its download completes. */
@RunWith(RobolectricTestRunner.class)
public class DrugUploadTest {

    @Test
    public void uploadedInstructionIsInTheUploadRecords() throws Exception {
        // signed in as the Dart login page hands the user over
        Screens.signIn("/app/drugHomePage", 1002, "s-1002-7c21");

        // The count is taken before the page opens, so awaitExchange waits for the info request
        // the page makes as it opens.
        int asked = Backend.exchanges(INFO).size();
        UploadDrugInstructionActivity upload = Screens.open(Screens.route("/app/uploaderDrugSpecification")
                .putExtra("rk", "{\"typeId\":502}"));
        Backend.awaitExchange(INFO, asked);
        // Drug 502's name and reward text come from the info answer; the page's texts serve as the
        // failure message.
        assertTrue(Screens.texts(upload).toString(), Screens.texts(upload).contains("阿托伐他汀钙片"));
        assertTrue(Screens.texts(upload).contains("上传可得50易米"));

        // the user picks a PDF; it is uploaded with a token the server handed out
        byte[] pdf = "%PDF-1.4 atorvastatin leaflet".getBytes(StandardCharsets.UTF_8);
        Uri picked = Uri.parse("content://downloads/leaflet-502.pdf");
        // The shadow content resolver returns these bytes when the page opens the picked URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(pdf));
        // With 0, the page starts a chooser for a result; the file comes back as that result's
        // data URI.
        upload.skipToAlbum(0);
        ShadowActivity.IntentForResult chooser = shadowOf(upload).getNextStartedActivityForResult();
        shadowOf(upload).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        // Polls until the upload has finished and a voucher is held (see uploaded).
        Backend.waitFor("the PDF uploaded", () -> uploaded(upload));
        asked = Backend.exchanges(SUBMIT).size();
        upload.findViewById(R.id.tvUpload).performClick();
        // The submit answer must carry code 200 before the success view is awaited.
        assertEquals(200, Backend.awaitExchange(SUBMIT, asked).getJSONObject("answer").getInt("code"));
        Backend.waitFor("the success view", () -> upload.findViewById(R.id.clSuccess).getVisibility() == View.VISIBLE);
        // The stored upload is looked up by its drug id and must belong to the signed-in uid 1002.
        JSONObject kept = Backend.find("drug_uploads", "medId", 502);
        assertEquals(1002, kept.getInt("uid"));
        String url = kept.getJSONArray("voucherFile").getJSONObject(0).getString("url");
        // The store key is the voucher URL's last path segment, for example ".../ab12.pdf" gives
        // "ab12.pdf".
        JSONObject file = Backend.find("uploads", "key", url.substring(url.lastIndexOf('/') + 1));
        assertNotNull("the file is kept under its key", file);
        // The stored size equals the picked bytes, so the whole file went up.
        assertEquals(pdf.length, file.getInt("size"));

        // the drug inventory's search box carries its hint and its records icon a finger can hit; the icon opens the
        // upload records, which list it; its detail opens from there
        Activity inventory = Screens.open(Screens.route("/app/uploaderDrugList"));
        Screens.layout(inventory, 1920);
        assertEquals("搜索药品", ((TextView) inventory.findViewById(R.id.tvSearch)).getHint().toString());
        // its search page asks for a drug too; a word typed key by key and then sent lists each match once, below the
        // header and without markup
        inventory.findViewById(R.id.tvSearch).performClick();
        Activity search = Screens.open(Screens.nextStarted());
        EditText input = search.findViewById(R.id.et_input);
        assertEquals("搜索药品", input.getHint().toString());
        asked = Backend.exchanges(LIST).size();
        // Two edits mimic typing one key at a time; the search is sent only by the IME action
        // below.
        input.setText("阿");
        input.setText("阿托");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the list request sent after the search action is awaited.
        Backend.awaitExchange(LIST, asked);
        // The result list appears after the answer, so the wait polls until a shown, non-empty
        // list exists.
        Backend.waitFor("the match listed", () -> findList(search.getWindow().getDecorView()) != null);
        Screens.layout(search, 1920);
        RecyclerView matches = findList(search.getWindow().getDecorView());
        // One row shows that the match is listed once even after two edits.
        assertEquals(1, matches.getAdapter().getItemCount());
        TextView name = matches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.showName);
        // A true visible rect means the row is on screen, not hidden below the header.
        assertTrue("the row shows in the window", name.getGlobalVisibleRect(new Rect()));
        assertEquals("阿托伐他汀钙片", name.getText().toString());
        // it is uploaded already: a tap says so
        matches.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Drug 502 was uploaded above, so a tap on its row only shows this toast.
        assertEquals("该药品已上传", Screens.toastText());
        View icon = inventory.findViewById(R.id.ivRecord);
        float dp = inventory.getResources().getDisplayMetrics().density;
        // The icon must be at least 40 dp on each side in pixels, for example at least 80 px on a
        // density-2 screen, and must show a drawable.
        assertTrue(icon.getWidth() >= 40 * dp && icon.getHeight() >= 40 * dp && ((ImageView) icon).getDrawable() != null);
        asked = Backend.exchanges(RECORD).size();
        icon.performClick();
        RecordListActivity records = Screens.open(Screens.nextStarted());
        Backend.awaitExchange(RECORD, asked);
        // The record row shows the approval number from the stored record.
        Backend.waitFor("the record shown", () -> Screens.texts(records).contains("批准文号：国药准字H20250033"));
        assertTrue(Screens.texts(records).contains("阿托伐他汀钙片"));
        assertTrue("a new upload waits for review", Screens.texts(records).contains("审核中"));
        // The first fragment's background must be a plain ColorDrawable; any other drawable fails
        // this cast.
        int page = ((ColorDrawable) records.getSupportFragmentManager().getFragments().get(0).requireView().getBackground()).getColor();
        // Each RGB channel above 200 counts as light.
        assertTrue("a light page", Color.red(page) > 200 && Color.green(page) > 200 && Color.blue(page) > 200);
        // a tapped tab is the highlighted one
        View tabs = records.findViewById(R.id.indicator);
        // Screens.find locates a tab view by its label text.
        Screens.find(tabs, "未通过").performClick();
        Screens.idle();
        assertTrue(Screens.find(tabs, "未通过").isSelected() && !Screens.find(tabs, "审核中").isSelected());
        // Going back to the pending tab puts the new upload in the list before its first row is
        // tapped.
        Screens.find(tabs, "审核中").performClick();
        Screens.idle();
        RecyclerView list = findList(records.getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = Screens.nextStarted();
        assertEquals(UploadDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        asked = Backend.exchanges(DETAIL).size();
        UploadDetailActivity detail = Screens.open(detailIntent);
        // The detail request asks for the stored upload's own id.
        assertEquals(kept.getInt("id"), Backend.awaitExchange(DETAIL, asked).getJSONObject("body").getInt("id"));
        Backend.waitFor("the detail shown", () -> Screens.texts(detail).contains("北方医药股份有限公司"));
        // Signs the user out again for later tests.
        DSApplication.userInfo = new UserInfo();
    }

    /** A picture kept in a folder whose name has dots (another app's folder) goes up under a key with its own extension. */
    @Test
    public void pictureFromADottedFolderIsKeptUnderItsUrlsKey() throws Exception {
        Screens.signIn("/app/drugHomePage", 1002, "s-1002-7c21");
        UploadDrugInstructionActivity upload = Screens.open(Screens.route("/app/uploaderDrugSpecification")
                .putExtra("rk", "{\"typeId\":502}"));
        // A dotted folder name is made inside a new temp directory; mkdirs must create it.
        java.io.File dir = new java.io.File(java.nio.file.Files.createTempDirectory("pictures").toFile(), "com.tencent.mm");
        assertTrue(dir.mkdirs());
        java.io.File photo = new java.io.File(dir, "leaflet.jpg");
        java.nio.file.Files.write(photo.toPath(), "a photo of the leaflet".getBytes(StandardCharsets.UTF_8));
        // With 1, the page starts a picture picker whose result carries LocalFile items under
        // "outputList".
        upload.skipToAlbum(1);
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        java.util.ArrayList<LocalFile> picked = new java.util.ArrayList<>();
        picked.add(new LocalFile(photo.getPath()));
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("outputList", picked));
        Backend.waitFor("the picture uploaded", () -> uploaded(upload));
        java.lang.reflect.Field v = UploadDrugInstructionActivity.class.getDeclaredField("vouchers");
        v.setAccessible(true);
        // The first voucher's URL is read from the page's private list.
        String url = ((List<UploadFileBean>) v.get(upload)).get(0).getUrl();
        String key = url.substring(url.lastIndexOf('/') + 1);
        assertNotNull("the picture is kept under its url's key: " + url, Backend.find("uploads", "key", key));
        // The key keeps the picture's own ".jpg" extension, not one taken from the dotted folder
        // name.
        assertTrue(key, key.endsWith(".jpg"));
        DSApplication.userInfo = new UserInfo();
    }

    /** Of two pictures picked, the one deleted leaves the grid and the vouchers; the other stays in both. */
    @Test
    public void aDeletedPictureLeavesTheOtherPictureAndItsVoucher() throws Exception {
        Screens.signIn("/app/drugHomePage", 1002, "s-1002-7c21");
        UploadDrugInstructionActivity upload = Screens.open(Screens.route("/app/uploaderDrugSpecification")
                .putExtra("rk", "{\"typeId\":502}"));
        java.io.File dir = java.nio.file.Files.createTempDirectory("pictures").toFile();
        java.lang.reflect.Field v = UploadDrugInstructionActivity.class.getDeclaredField("vouchers");
        v.setAccessible(true);
        // This is the page's own list, read live, so its size follows each upload as it lands.
        List<UploadFileBean> vouchers = (List<UploadFileBean>) v.get(upload);
        for (String name : new String[] {"front.jpg", "back.jpg"}) {
            java.io.File photo = new java.io.File(dir, name);
            java.nio.file.Files.write(photo.toPath(), name.getBytes(StandardCharsets.UTF_8));
            java.util.ArrayList<LocalFile> picked = new java.util.ArrayList<>();
            picked.add(new LocalFile(photo.getPath()));
            upload.skipToAlbum(1);
            ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
            shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("outputList", picked));
            // The size the list should reach once this picture lands, so the wait covers each
            // picture in turn.
            int count = vouchers.size() + 1;
            Backend.waitFor(name + " uploaded", () -> uploaded(upload) && vouchers.size() == count);
        }
        Screens.layout(upload, 1920);
        RecyclerView grid = upload.findViewById(R.id.rvImageList);
        // The first cell is the first picture, front.jpg.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_btn).performClick();
        Screens.idle();
        // One picture is left, plus the cell for adding more.
        assertEquals("the other picture and the add cell", 2, grid.getAdapter().getItemCount());
        assertEquals(1, vouchers.size());
        // The remaining voucher is the picture that was not deleted.
        assertEquals("back.jpg", vouchers.get(0).getFileName());
        DSApplication.userInfo = new UserInfo();
    }

    /** A PDF given by its address (a record's voucher, a course's ware) is downloaded, then opens on its pages. */
    @Test
    public void pdfGivenByItsUrlOpensOnceDownloaded() throws Exception {
        // A bare activity serves only as the context that starts the PDF page.
        Activity caller = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // TYPE_URL with no file object: the page must fetch the PDF from the test server's
        // address, which is read from the "solterex.server" system property.
        PdfDetailActivity.Companion.start(caller, PdfDetailActivity.TYPE_URL, null,
                System.getProperty("solterex.server") + "media/guide/801.pdf", "Guide 801", true);
        PdfDetailActivity pdf = Screens.open(Screens.nextStarted());
        // The total-page label expected for a one-page PDF, formatted from the page's own pattern.
        String onePage = pdf.getString(R.string.page_count_pattern, 1);
        TextView total = pdf.findViewById(R.id.tv_total_page);
        // The label changes only after the download completes and the PDF opens.
        Backend.waitFor("the PDF open on its one page", () -> onePage.contentEquals(total.getText()));
    }

    /**
     * Backend paths of the upload endpoints, used to count and await their exchanges.
     */
    private static final String INFO = "/ysz-activity/rewordCollect/awardDefaultInfo";
    private static final String SUBMIT = "/ysz-activity/rewordCollect/uploadManual";
    private static final String RECORD = "/ysz-activity/rewordCollect/record";
    private static final String DETAIL = "/ysz-activity/rewordCollect/detail";
    private static final String LIST = "/ysz-activity/rewordCollect/awardMedPageList";

    /** The page's upload count is back to none once the upload callback ran. */
    private static boolean uploaded(UploadDrugInstructionActivity page) {
        // A reflection failure becomes an AssertionError, which fails the test instead of leaving
        // waitFor polling. The voucher check keeps this false before any file has been picked,
        // when the count is also zero.
        try {
            java.lang.reflect.Field f = UploadDrugInstructionActivity.class.getDeclaredField("uploading");
            f.setAccessible(true);
            java.lang.reflect.Field v = UploadDrugInstructionActivity.class.getDeclaredField("vouchers");
            v.setAccessible(true);
            return f.getInt(page) == 0 && !((List<?>) v.get(page)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth first, returns the first RecyclerView that is shown and has at least one item, or
     * null; callers poll on null until the list fills.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void uploadRecordShowsFeedbackAndOpensItsPdf() throws Exception {
        // There is no record 12 in the backend, so the screen first reaches its error state.
        UploadDetailActivity detail = Screens.open(Screens.route("/app/uploadDetail").putExtra("rk", "{\"typeId\":12}"));
        // the record as the server answers it, parsed by the app's parser and handed to the screen's own handler
        // (no backend: the screen first reached its error state)
        UploadDetailBean record = JsonUtils.getGson().fromJson("{\"id\":12,\"status\":3,\"title\":\"Metformin leaflet\","
                + "\"showName\":\"Metformin\",\"company\":\"Acme Pharma\",\"approveCode\":\"H2026\",\"auditFeedback\":\"Photo blurred\","
                + "\"createTime\":\"2026-12-01\",\"voucherFile\":[{\"fileName\":\"leaflet.pdf\",\"url\":\"https://files.example/leaflet.pdf\",\"fileType\":0}]}",
                UploadDetailBean.class);
        // The private handler is called by reflection with the parsed record, as the answer
        // callback would call it.
        Method loaded = UploadDetailActivity.class.getDeclaredMethod("onDetailLoaded", UploadDetailBean.class);
        loaded.setAccessible(true);
        detail.hideLoading();   // as the screen's answer callback does first
        loaded.invoke(detail, record);
        Screens.idle();
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("Metformin"));
        assertTrue(texts.contains("Acme Pharma"));
        // The record has no authorisation date, so that field shows the not-uploaded text.
        assertTrue("no authorisation date: not uploaded", texts.contains("未上传"));
        // Review feedback is shown for status 3.
        assertTrue("status 3 shows the review feedback", texts.contains("审核反馈: Photo blurred"));

        detail.getBinding().tvPdf.performClick();
        Intent pdf = Screens.nextStarted();
        assertNotNull(pdf);
        assertEquals(PdfDetailActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF page receives a PdfDetailParam under "params", of URL type, carrying the
        // voucher's URL.
        PdfDetailParam param = pdf.getParcelableExtra("params");
        assertEquals(PdfDetailActivity.TYPE_URL, param.getType());
        assertEquals("https://files.example/leaflet.pdf", param.getUrl());

        // The PDF route is opened with no extras at all.
        Activity empty = Screens.open(Screens.route("/app/pdfDetail"));
        assertTrue("no file given: refused", empty.isFinishing());
        assertEquals(empty.getString(R.string.invalid_params), Screens.toastText());
    }
}
