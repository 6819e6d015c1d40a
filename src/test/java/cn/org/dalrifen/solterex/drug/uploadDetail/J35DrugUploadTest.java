package cn.org.dalrifen.solterex.drug.uploadDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.JobScreens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.drug.upload.PdfDetailActivity;
import cn.org.dalrifen.solterex.drug.upload.PdfDetailParam;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35 drug upload: an upload record shows its drug, review feedback and PDF voucher, which opens in the PDF page; that page refuses a call with no file. */
@RunWith(RobolectricTestRunner.class)
public class J35DrugUploadTest {

    @Test
    public void uploadRecordShowsFeedbackAndOpensItsPdf() throws Exception {
        UploadDetailActivity detail = JobScreens.open(JobScreens.route("/app/uploadDetail").putExtra("rk", "{\"typeId\":12}"));
        // the record as the server answers it, parsed by the app's parser and handed to the screen's own handler
        // (no backend: the screen first reached its error state)
        UploadDetailBean record = JsonUtils.getGson().fromJson("{\"id\":12,\"status\":3,\"title\":\"Metformin leaflet\","
                + "\"showName\":\"Metformin\",\"company\":\"Acme Pharma\",\"approveCode\":\"H2026\",\"auditFeedback\":\"Photo blurred\","
                + "\"createTime\":\"2026-12-01\",\"voucherFile\":[{\"fileName\":\"leaflet.pdf\",\"url\":\"https://files.example/leaflet.pdf\",\"fileType\":0}]}",
                UploadDetailBean.class);
        Method loaded = UploadDetailActivity.class.getDeclaredMethod("onDetailLoaded", UploadDetailBean.class);
        loaded.setAccessible(true);
        detail.hideLoading();   // as the screen's answer callback does first
        loaded.invoke(detail, record);
        JobScreens.idle();
        List<String> texts = JobScreens.texts(detail);
        assertTrue(texts.toString(), texts.contains("Metformin"));
        assertTrue(texts.contains("Acme Pharma"));
        assertTrue("no authorisation date: not uploaded", texts.contains("未上传"));
        assertTrue("status 3 shows the review feedback", texts.contains("审核反馈: Photo blurred"));

        detail.getBinding().tvPdf.performClick();
        Intent pdf = JobScreens.nextStarted();
        assertNotNull(pdf);
        assertEquals(PdfDetailActivity.class.getName(), pdf.getComponent().getClassName());
        PdfDetailParam param = pdf.getParcelableExtra("params");
        assertEquals(PdfDetailActivity.TYPE_URL, param.getType());
        assertEquals("https://files.example/leaflet.pdf", param.getUrl());

        Activity empty = JobScreens.open(JobScreens.route("/app/pdfDetail"));
        assertTrue("no file given: refused", empty.isFinishing());
        assertEquals(empty.getString(R.string.invalid_params), JobScreens.toastText());
    }
}
