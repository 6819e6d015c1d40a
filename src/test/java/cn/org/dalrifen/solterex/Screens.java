package cn.org.dalrifen.solterex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the screen tests share: open a screen as the router does, and read what the user (or the Dart page) gets. */
public final class Screens {
    private Screens() {
    }

    /** An intent for the screen that the app's route table gives an ARouter path. */
    public static Intent route(String path) throws Exception {
        return new Intent(RuntimeEnvironment.getApplication(), Class.forName(Launch.routeTarget(path)));
    }

    /** Starts the screen of the intent (created, started, resumed) and runs what it posted. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Launch.registerRoutes();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // A screen that finishes in onCreate is not started, as on a device.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).create();
        if (!screen.get().isFinishing()) screen.start().postCreate(null).resume().visible();
        T activity = screen.get();
        idle();
        return activity;
    }

    /** The next screen that the app asked to start (null if none). */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of the view, given to the screen's window as the touch screen does. */
    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The initial route that a Flutter screen hands its Dart page (route plus "rk" JSON arguments). */
    public static String flutterRoute(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof FlutterFragment) {
                return ((FlutterFragment) f).getInitialRoute();
            }
        }
        throw new AssertionError("no Flutter page in " + activity);
    }

    /** The arguments a Flutter screen hands its Dart page (empty object when none). */
    public static JSONObject flutterArgs(Activity activity) throws Exception {
        String rk = Uri.parse(flutterRoute(activity)).getQueryParameter("rk");
        return rk == null ? new JSONObject() : new JSONObject(rk);
    }

    /** The visible texts of the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out, View::isShown);
        return out;
    }

    /** The text of the latest toast, also when the app shows it in its own toast layout (null if none). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        List<String> out = new ArrayList<>();
        collect(toast.getView(), out, view -> true);
        return String.join(" ", out);
    }

    /** The texts of a list's rows, each row as it is drawn when the user scrolls to it. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(rowTexts(list, i));
        }
        return out;
    }

    /** The texts a list row shows once the adapter binds it in its own row layout. */
    @SuppressWarnings("unchecked")
    public static List<String> rowTexts(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        List<String> out = new ArrayList<>();
        collect(row.itemView, out, view -> view.getVisibility() == View.VISIBLE);
        return out;
    }

    /** The texts of every row of the page's list (its first list when listId is 0), scrolled to each in turn (rows may be as tall as the list). */
    public static List<String> rows(Activity page, int listId) {
        View root = page.getWindow().getDecorView();
        RecyclerView list = listId != 0 ? page.findViewById(listId) : find(root, RecyclerView.class);
        List<String> out = new ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < Math.max(count, 1); i++) {
            if (count > 0) {
                list.scrollToPosition(i);
            }
            layout(page, 1920);
            for (String t : texts(page)) {
                if (!out.contains(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    /** Lays the screen out at a phone's width (1080) and the given height. */
    public static void layout(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /** The texts under the view, a view and what it holds left out where {@code shown} is false for it. */
    private static void collect(View view, List<String> out, Predicate<View> shown) {
        if (!shown.test(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, shown);
            }
        }
    }

    /** The first view of the type in the view tree (null if none). */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view in the view tree that shows exactly the text (null if none). */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs the user in as the Dart login page hands the user over: the Flutter page of the path open, then user.syncInfo; returns that page. */
    public static Activity signIn(String page, long uid, String session) throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("session", session);
        return signIn(page, user, false);
    }

    /** Signs the server's stored user in from the home page, with the session, name and phone the store holds for it. */
    public static Activity signIn(long uid) throws Exception {
        JSONObject stored = Backend.find("users", "uid", uid);
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("session", stored.getString("session"));
        user.put("nickName", stored.getString("nickName"));
        user.put("phone", stored.optString("phone"));
        return signIn("/app/home", user, false);
    }

    /** Signs the user in from the home page as the Dart pages do, the privacy terms agreed first (the choice kept for the next test's app). */
    public static Activity signInAgreeing(long uid, String session, String phone) throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("session", session);
        user.put("phone", phone);
        return signIn("/app/home", user, true);
    }

    private static Activity signIn(String page, Map<String, Object> user, boolean agree) throws Exception {
        Activity flutter = open(route(page));
        if (agree) {
            Backend.keepPrivacyChoice();
            MethodChannel.deliver("ysz_lib_channel", "android.agreement", Collections.singletonMap("isAgree", true));
        }
        assertEquals("success", MethodChannel.deliver("ysz_lib_channel", "user.syncInfo", user).getState());
        idle();
        return flutter;
    }

    /** Course pages left open by earlier tests in this JVM would also hear a picked label: only the calling test's pages may listen. */
    @SuppressWarnings("unchecked")
    public static void dropOtherLabelListeners() throws Exception {
        java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        java.util.Map<Object, ?> subscribers = (java.util.Map<Object, ?>) f.get(org.greenrobot.eventbus.EventBus.getDefault());
        for (Object s : new java.util.ArrayList<>(subscribers.keySet())) {
            if (s instanceof app.course2.CourseLabelSubscriber) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(s);
            }
        }
    }
}
