/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves and whose native
 * player cannot run here: the app only implements the player's listener interfaces, so this is the
 * player type with those listeners.
 */
package tv.danmaku.ijk.media.player;

/**
 * Only the listener interfaces are declared here; ijkplayer's interface also declares the player's
 * own methods.
 */
public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
