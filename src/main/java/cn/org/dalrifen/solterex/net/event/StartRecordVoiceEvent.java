/*
 * Empty class with only a no-argument constructor and no state.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 说明：点击开始录制音频事件
 */
public final class StartRecordVoiceEvent {
    public StartRecordVoiceEvent() {
    }
}
