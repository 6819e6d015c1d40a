/*
 * Stand-in for Umeng Share (com.umeng.socialize), which no registry serves (Umeng common and
 * analytics are served and used as they are). A share is checked and kept (ShareAction.getShares)
 * instead of being sent; the listener is answered as the share service answers: onStart, then
 * onError when the platform's app is not installed on the device, else onResult.
 */
package com.umeng.socialize.media;

/** What every shared medium has: a title, a description and a thumbnail. */
public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
