/*
 * Callback pair around a voice recording: the start carries the input bar height, and the stop
 * carries no data.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * Follows voice recording; bottomHeight is the height of the input bar in pixels.
 */
public interface RecordListener {
    void onStartRecord(int bottomHeight);

    void onStopRecord();
}
