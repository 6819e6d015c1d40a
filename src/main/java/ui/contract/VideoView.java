/*
 * View contract for a player: seek, volume, play, sizing, a playing-state query and an adapter.
 */
package ui.contract;

import app.adapter.BaseAdapter;

public interface VideoView extends BaseView {
    BaseAdapter getAdapter();

    void seekTo(long length);

    void setVolume(int volume);

    void play();

    void setSize(int width, int height);

    boolean isPlaying();
}
