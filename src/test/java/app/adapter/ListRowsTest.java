package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rows of the app's own list adapters: an upload grid's file cell. */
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
