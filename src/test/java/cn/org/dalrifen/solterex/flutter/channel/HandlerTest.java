/*
 * Drives the status-bar Handler through a MethodChannel on a fresh DartExecutor. A numeric string
 * argument reaches the callback as a long, while a string that is not a number answers an error
 * and leaves the last colour in place.
 */
package cn.org.dalrifen.solterex.flutter.channel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Flutter pages: the native side of a Dart page's method channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerTest {

    @Test
    public void dartSetsTheStatusBarColourAndABadColourAnswersAnError() {
        // A one-element array lets the lambda store the colour it receives, since a local captured
        // by a lambda must be effectively final.
        long[] colour = {0};
        DartExecutor dart = new DartExecutor();
        new MethodChannel(dart, "status_bar").setMethodCallHandler(new Handler(c -> colour[0] = c));

        MethodChannel.deliver(dart, "status_bar", "set_status_bar_color", "4294967295");
        // The value is larger than Integer.MAX_VALUE, so it only matches if the argument is parsed
        // as a long.
        assertEquals(4294967295L, colour[0]);

        MethodChannel.RecordedResult bad = MethodChannel.deliver(dart, "status_bar", "set_status_bar_color", "#fff");
        assertEquals("error", bad.getState());
        // The colour keeps the earlier value, so the failing call never reached the callback.
        assertEquals(4294967295L, colour[0]);
        dart.onDetachedFromJNI();
    }
}
