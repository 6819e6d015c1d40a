/*
 * Extends UploadFileBean with an int duration for a voice upload.
 */
package cn.org.dalrifen.solterex.engine.bean;

public final class UploadVoiceBean extends UploadFileBean {


    private int duration;

    public final int getDuration() {
        return duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

}
