/*
 * Each instance binds one tag to a shared preferences file: hasShown reads the flag and markShown
 * sets it. reset clears it without needing an instance.
 */
package cc.norrozo.showcaselib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per tag, whether a guide has been shown, so ShowCaseView shows each tagged guide
 * once.
 */
public class ShownRecordUtil {
    /**
     * One file holds every tag, so each guide needs its own tag.
     */
    private static final String PREFS_NAME = "showcase_shown_record";

    private final SharedPreferences preferences;
    private final String tag;

    public ShownRecordUtil(Context context, String tag) {
        this.preferences = prefs(context);
        this.tag = tag;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasShown() {
        // A tag that was never marked reads as false.
        return preferences.getBoolean(tag, false);
    }

    public void markShown() {
        // apply writes to disk in the background but updates memory at once, so a following
        // hasShown already sees true.
        preferences.edit().putBoolean(tag, true).apply();
    }

    /**
     * Forgets that the guide of this tag was shown, so it shows again.
     */
    public static void reset(Context context, String tag) {
        prefs(context).edit().remove(tag).apply();
    }
}
