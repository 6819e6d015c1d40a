/*
 * comment_id names the trend. picAry starts as an empty list rather than null, so images can be
 * appended without a null check.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.ArrayList;

/**
 * The body that attaches the uploaded images to a posted trend (comment_id); sent as JSON.
 */
public class SendTrendsImagesBean {
    public long comment_id;
    public ArrayList<ImgSimpleBean> picAry = new ArrayList<>();

    /**
     * One uploaded image: its address and size in pixels.
     */
    public static class ImgSimpleBean {
        public String url;
        public int width;
        public int height;
    }
}
