/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), whose native engine cannot run here and which no
 * registry serves. The engine keeps its settings and answers its handler as the service does when a
 * channel is joined with an app id and a token (connecting, connected, join success), on the main
 * thread, without reaching a network; nobody else is in the channel. Renderer views draw a plain
 * placeholder naming whose video they would show.
 */
package io.agora.rtc.video;

import android.view.View;

/** Where (view) and how to show whose (uid) video. */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
