package cn.org.dalrifen.solterex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.android.FlutterFragment;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the job tests share: open a screen as the router does, and read what the user (or the Dart page) gets. */
public final class JobScreens {
    private JobScreens() {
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
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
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
        collect(activity.getWindow().getDecorView(), out);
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
        collectAll(toast.getView(), out);
        return String.join(" ", out);
    }

    private static void collectAll(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first WebView in the view tree (null if none). */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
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
