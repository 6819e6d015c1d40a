/*
 * Event carrying one flag telling whether voice playback is on.
 */
package cn.org.dalrifen.solterex.net.event;

public class PlayVoiceEvent {
    public PlayVoiceEvent(boolean playing){
        this.playing = playing;
    }

    public boolean playing;
}
