/*
 * Robolectric tests drive the share flows as a user would and check what appears on screen. A
 * request arrives over the Flutter method channel or from a web page's script bridge, and the test
 * then finds the sheet fragment by its "share_dlg" tag. Measuring and laying out the sheet's root
 * at a phone size fills in the positions that the geometry checks read. The adapter test and the
 * poster test run without a sheet: one watches insert notifications, the other runs the compress
 * task with storage unmounted. Every test that swaps the signed-in user has it put back after the
 * test.
 */
package cn.org.dalrifen.solterex.component.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.ScreenTexts;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.enums.ShareItemBean;
import cn.org.dalrifen.solterex.mine.collect.MyCollectActivity;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.adapter.SocialShareAdapter;
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import share.ShareBottomDialog;

/** Share: a Flutter page asks to share a link; the share sheet opens at the bottom with its targets in a row under its title, and "copy link" copies it. A bad link is refused. A web page's share opens the sheet with its channels. A poster that cannot be saved says so. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * JUnit 4 builds a new instance for each test, so this captures whichever user was signed in
     * before the current test began.
     */
    private final UserInfo before = DSApplication.userInfo;

    @After
    public void restoreUser() {
        DSApplication.userInfo = before;
    }

    @Test
    public void flutterShareOpensSheetAndCopyLinkCopies() {
        MyCollectActivity page = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // Draining the main looper lets the page finish its setup before the channel call arrives.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> args = new HashMap<>();
        args.put("url", "https://web.portal.example/article/8.html");
        args.put("title", "Sepsis bundle");
        // The returned record keeps the call's state and error message, which the assertion below
        // prints if no sheet was found.
        MethodChannel.RecordedResult asked = MethodChannel.deliver("ysz_lib_channel", "common.share", args);
        shadowOf(Looper.getMainLooper()).idle();
        ShareBottomDialogFragment sheet = (ShareBottomDialogFragment) page.getSupportFragmentManager().findFragmentByTag("share_dlg");
        assertNotNull(asked.getState() + " " + asked.getErrorMessage() + " top=" + cn.org.dalrifen.solterex.utils.ExitAppUtil.getInstance().getTopActivity(), sheet);
        View root = sheet.requireView();
        // The width is exactly 1080 and the height is at most 1920, so the sheet takes its
        // content's height. The layout pass that follows is what gives its children the positions
        // compared below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // the targets lie side by side under the sheet's title, and the sheet leaves the page above it seen through
        RecyclerView targets = root.findViewById(cn.org.dalrifen.solterex.R.id.share_list);
        View first = targets.getChildAt(0);
        View second = targets.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        // The second target starts where the first ends or further right, and stays inside the
        // list's width, which means the targets form one horizontal row.
        org.junit.Assert.assertTrue(second.getLeft() >= first.getRight() && second.getRight() <= targets.getWidth());
        org.junit.Assert.assertTrue(root.findViewById(cn.org.dalrifen.solterex.R.id.tv_title).getBottom() <= targets.getTop());
        android.graphics.drawable.Drawable window = sheet.requireDialog().getWindow().getDecorView().getBackground();
        // A missing window background counts as see-through as well as one that is not opaque.
        org.junit.Assert.assertTrue(window == null || window.getOpacity() != android.graphics.PixelFormat.OPAQUE);
        // the user swipes the row of share targets to its end
        for (RecyclerView row : rows(root, new java.util.ArrayList<>())) {
            // Scrolling only asks for a new layout. The RecyclerView binds the last items on the
            // next pass, which is why the root is measured and laid out again just after.
            row.scrollToPosition(row.getAdapter().getItemCount() - 1);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View copy = Screens.find(root, "复制链接");
        assertNotNull("no copy-link item in the sheet: " + cn.org.dalrifen.solterex.ScreenTexts.inView(root), copy);
        // The climb goes from the matched label up to the item view that is a direct child of the
        // RecyclerView, and the click lands on that whole item.
        while (!(copy.getParent() instanceof RecyclerView)) {
            copy = (View) copy.getParent();
        }
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://web.portal.example/article/8.html", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The same map is reused with only the url replaced, so the title stays "Sepsis bundle"
        // and only the link can cause the refusal.
        args.put("url", "not a link");
        MethodChannel.RecordedResult bad = MethodChannel.deliver("ysz_lib_channel", "common.share", args);
        assertEquals("error", bad.getState());
    }

    @Test
    public void webPageShareOpensTheSheetWithItsChannels() {
        UserInfo user = new UserInfo();
        user.uid = 55L;
        user.session = "s-55";
        DSApplication.userInfo = user;
        Intent web = new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class)
                .putExtra("rk", "{\"urlStr\":\"https://web.portal.example/article/9.html\"}");
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BaseH5Fragment h5 = (BaseH5Fragment) page.getFragment();
        // The page registers before it calls share. JSONObject.quote turns each argument into a
        // quoted JSON string with its quotes escaped.
        h5.getWebView().callFromPage("base.register", JSONObject.quote("[6]"));
        h5.getWebView().callFromPage("share.share",
                JSONObject.quote("{\"title\":\"Sepsis bundle\",\"shareUrl\":\"https://web.portal.example/article/9.html\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Here the sheet is looked up in the web fragment's child manager, not in the activity's
        // manager as in the Flutter case.
        ShareBottomDialog sheet = (ShareBottomDialog) h5.getChildFragmentManager().findFragmentByTag("share_dlg");
        assertNotNull(sheet);
        View root = sheet.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        assertNotNull(ScreenTexts.inView(root).toString(), Screens.find(root, "微信"));
    }

    @Test
    public void sharedItemsAddedToTheBoardAreAllAnnounced() {
        SocialShareAdapter adapter = new SocialShareAdapter();
        adapter.setData(new java.util.ArrayList<>(java.util.Arrays.asList(ShareItemBean.WECHAT)));
        // Slot 0 holds the last insert's start position, and -1 there means no insert was seen.
        // Slot 1 adds up the counts from every insert.
        int[] inserted = {-1, 0};
        adapter.registerAdapterDataObserver(new android.support.v7.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] += itemCount;
            }
        });
        adapter.appendData(java.util.Arrays.asList(ShareItemBean.QQ, ShareItemBean.COPY));
        // One item already there plus two appended gives three items. The insert should therefore
        // start at 1 and cover 3 - 1 = 2 items.
        assertEquals(1, inserted[0]);
        assertEquals(adapter.getItemCount() - 1, inserted[1]);
    }

    /** A poster that cannot be saved, with no storage mounted, says so and takes the progress dialog away. */
    @Test
    public void aPosterThatCannotBeSavedSaysSoAndClosesTheProgressDialog() {
        // With no storage mounted, saving the poster cannot succeed.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_UNMOUNTED);
        // Running the executor inline makes the task's background work happen at once on the
        // calling thread. The following idle then delivers the result to the main thread.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyCollectActivity page = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new cn.org.dalrifen.solterex.engine.task.async.CompressPosterTask(page)
                .execute(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(cn.org.dalrifen.solterex.R.string.save_img_fail), Screens.toastText());
        // The latest dialog is the task's progress dialog, and it must be hidden once the failure
        // is reported.
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The walk is depth-first through the view tree and collects only RecyclerViews that have an
     * adapter, since the scroll loop above calls getAdapter().getItemCount() on each one.
     */
    private static java.util.List<RecyclerView> rows(View view, java.util.List<RecyclerView> found) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            found.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
