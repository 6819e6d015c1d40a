/*
 * Input-bar audio event: passes type and tag upward and stores the local file path and duration.
 */
package cn.org.dalrifen.solterex.net.event;

public class InputBottomBarAudioEvent extends InputBottomBarEvent {
    public InputBottomBarAudioEvent(int type, String file, double duration, String tag) {
        super(type,tag);
        localFilePath = file;
        this.duration = duration;
    }
    public String localFilePath;
    public double duration;

}
