/*
 * A plain public-field holder with no accessors. collectTime counts seconds, so millisecond APIs
 * need it multiplied by 1000: 1,000 seconds is 1,000,000 ms.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * A collected (favourite) article or video: its content id and type, title, summary, picture,
 * channel name and when it was collected (seconds).
 */
public class Favorite implements Serializable {
    public long cntid;
    public int cntType;
    public String title;
    public String brief;
    public String pic;
    public String catName;
    public long collectTime;
    /**
     * Chosen in edit mode; not sent by the server.
     */
    public boolean isSelected;
}
