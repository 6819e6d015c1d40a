package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AmountRecord;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.utils.DateUtil;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rows of the app's own list adapters: an upload grid's file cell, the finance list's records. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    /** A file cell shows the file's name with its own extension, though the folders above it hold dots. */
    @Test
    public void aFileCellShowsItsNameWithTheFilesOwnExtension() {
        LocalFile file = new LocalFile("/storage/emulated/0/Android/data/cn.org.dalrifen.solterex/files/guide.pdf");
        file.type = LocalFileAdapter.TYPE_FILE;
        file.displayName = "guide";
        List<String> texts = rowTexts(activity -> new LocalFileAdapter(activity, new ArrayList<>(Arrays.asList(file)), null), 0);
        assertEquals(Arrays.asList("guide.pdf"), texts);
    }

    /** A plain record row of the finance list shows its amount and its time. */
    @Test
    public void aRecordRowShowsItsAmountAndTime() {
        AmountRecord head = new AmountRecord();
        head.type = 1;
        head.account = 5000;
        AmountRecord record = new AmountRecord();
        record.type = 2;
        record.patAmount = 1200;
        record.payTime = 1700000000;
        List<String> texts = rowTexts(activity -> new PaymentAdapter(Arrays.asList(head, record)), 1);
        assertTrue(texts.toString(), texts.contains("12元"));
        assertTrue(texts.toString(), texts.contains(DateUtil.formatDateTime(record.payTime)));
    }

    private interface AdapterOf {
        RecyclerView.Adapter<?> make(Activity activity);
    }

    private static List<String> rowTexts(AdapterOf adapter, int position) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter.make(activity));
        activity.setContentView(list);
        return Screens.rowTexts(list, position);
    }
}
