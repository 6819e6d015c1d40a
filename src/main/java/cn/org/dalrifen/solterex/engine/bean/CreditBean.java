/*
 * Mutable holder for credit-related settings: URLs, a key, an int switch, a points count, an
 * invite code, share texts and a list of GoodBean items. All state lives in private fields reached
 * only through plain getters and setters. Nothing is validated, so any field may be null or zero
 * until a caller sets it.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class CreditBean {
    private String orderUrl;
    private String key;
    /**
     * Kept as an int rather than a boolean, so callers test it numerically, and it reads 0 until
     * set.
     */
    private int onFlag;//是否开启
    private int points;
    private String invCode;//邀请好友号码
    /**
     * setGoods stores the caller's list reference and getGoods returns that same reference, so
     * edits made through either side are seen by both.
     */
    private List<GoodBean> goods;//商品列表
    private String invUrl;//邀请好友链接

    private String pointUrl;
    private String shareTitle;
    private String shareTopic;
    private String shareBrief;

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getOnFlag() {
        return onFlag;
    }

    public void setOnFlag(int onFlag) {
        this.onFlag = onFlag;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getInvCode() {
        return invCode;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public List<GoodBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodBean> goods) {
        this.goods = goods;
    }

    public String getInvUrl() {
        return invUrl;
    }

    public String getPointUrl() {
        return pointUrl;
    }

    public void setPointUrl(String pointUrl) {
        this.pointUrl = pointUrl;
    }

    public void setInvUrl(String invUrl) {
        this.invUrl = invUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareTopic() {
        return shareTopic;
    }

    public void setShareTopic(String shareTopic) {
        this.shareTopic = shareTopic;
    }

    public String getShareBrief() {
        return shareBrief;
    }

    public void setShareBrief(String shareBrief) {
        this.shareBrief = shareBrief;
    }
}
