/*
 * Collects the texts of TextViews depth first from view trees. of() keeps only the shown part of
 * an activity's window. inView() takes a detached tree whole. latestToast() prefers the texts
 * drawn in a toast's own view, joined with "|", over its plain text.
 */
package cn.org.dalrifen.solterex;

import android.app.Activity;
import org.robolectric.Robolectric;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import org.robolectric.shadows.ShadowToast;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the texts a user sees on a screen (shown TextViews, depth first). */
public final class ScreenTexts {
    private ScreenTexts() {
    }

    /** A plain running activity to open screens from, as the app's own screens do (an Activity context). */
    public static Activity launcher() {
        // A bare Activity, taken by Robolectric through create, start and resume.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static List<String> of(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of a detached view tree (a toast's view), shown or not. */
    public static List<String> inView(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, false);
        return texts;
    }

    /** The text of the newest toast, plain or drawn in its own view ("" when none). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // A custom toast view showing "Saved" and "OK" gives "Saved|OK". A custom view with no
        // text falls through to the plain text.
        if (toast.getView() != null && !inView(toast.getView()).isEmpty()) {
            return String.join("|", inView(toast.getView()));
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    private static void collect(View view, List<String> texts) {
        collect(view, texts, true);
    }

    private static void collect(View view, List<String> texts, boolean shownOnly) {
        // A detached toast view is never shown, so inView turns this check off.
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }
}
