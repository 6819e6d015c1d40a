/*
 * Tests VideoPlayerActivity_, built through its intent builder with path and fileName extras, and
 * drives its lifecycle with an ActivityController. They check that the VideoView receives the
 * path, that playback and FLAG_KEEP_SCREEN_ON follow resume and pause, and that a seek position
 * survives a pause.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.dsvideoview.widget.VideoView;
import cn.org.dalrifen.solterex.engine.video.VideoPlayerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Legacy video player: plays the path it is given with the screen kept on, and after leaving mid-play resumes where it was. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private static final String PATH = "/sdcard/solterex/download/lesson-1.mp4";

    @Test
    public void playsTheGivenPathAndResumesWhereItWasPaused() throws Exception {
        Intent intent = VideoPlayerActivity_.intent(RuntimeEnvironment.getApplication()).get()
                .putExtra("path", PATH).putExtra("fileName", "lesson-1.mp4");
        // setup runs create, start and resume, so playback has started before the idle and the
        // checks below.
        ActivityController<VideoPlayerActivity_> controller = Robolectric.buildActivity(VideoPlayerActivity_.class, intent).setup();
        Screens.idle();
        VideoPlayerActivity screen = controller.get();
        VideoPlayerView player = screen.findViewById(R.id.playerView);
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(PATH, video.getVideoPath());
        assertTrue(player.isPlaying());
        assertTrue(keptOn(screen));

        // Seeks to 42 seconds, 42000 ms, before pausing. Pausing must stop playback and clear the
        // keep-on flag.
        player.seekTo(42_000);
        controller.pause();
        assertFalse(player.isPlaying());
        assertFalse(keptOn(screen));

        controller.resume();
        Screens.idle();
        assertTrue(player.isPlaying());
        // After resume the position must be exactly 42000, so playback continues from the saved
        // point rather than from the start.
        assertEquals(42_000, player.getCurrentPosition());
        // Finishes the activity's lifecycle before the test ends.
        controller.pause().stop().destroy();
    }

    private static boolean keptOn(VideoPlayerActivity screen) {
        // A nonzero result means the FLAG_KEEP_SCREEN_ON bit is set in the window's flags.
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
