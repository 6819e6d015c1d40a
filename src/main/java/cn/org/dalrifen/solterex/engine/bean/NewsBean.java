/*
 * Holds one article's details: text, sharing data, collect and like states, reward settings and
 * related articles. It can pass between Android components as a Parcel, through writeToParcel, the
 * Parcel constructor and CREATOR. It also implements Serializable, so it can travel by Java
 * serialization as well. The getters and setters read and write the same public fields, so either
 * access path sees changes made through the other.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Parcelable, Serializable {

    /**
     * Boxed Long so an absent id can be null; that is why writeToParcel stores it with writeValue
     * rather than writeLong.
     */
    public Long artid;
    public String title;
    public String source;
    public String srcUrl;
    public String author;
    public String content;
    public String editor;
    public String shareUrl;
    public String brief;
    public String shareImg;//分享图片链接

    public String flag;
    public int collected;//是否已收藏，0未收藏，1已收藏
    public int supported;//是否已点赞，0未点赞，1已点赞

    /**
     * commNum, unlike its neighbours, has no accessor pair and is reached through the public
     * field.
     */
    public int getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(int supportNum) {
        this.supportNum = supportNum;
    }

    public int supportNum;

    public int commNum;
    public int sharePrice;//分享可获取的积分
    public boolean authComment;//作者能否评论，false可评论,true不可评论
    public int reward;//文章奖励,0无奖励,>0有奖励
    public int rewardSecond;//文章每秒获取的积分
    public boolean isReward;//是否获得奖励,false不能主动获取,true可以主动获取

    public List<NewsListItemBean> relateArticle;//相关推荐文章

    public Long getArtid() {
        return artid;
    }

    public void setArtid(Long artid) {
        this.artid = artid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getSupported() {
        return supported;
    }

    public void setSupported(int supported) {
        this.supported = supported;
    }

    public int getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(int sharePrice) {
        this.sharePrice = sharePrice;
    }

    public boolean isAuthComment() {
        return authComment;
    }

    public void setAuthComment(boolean authComment) {
        this.authComment = authComment;
    }

    /**
     * getReward returns the int reward count, while isReward returns the separate boolean. The two
     * setReward overloads are picked by argument type, so setReward(5) writes reward and
     * setReward(true) writes isReward.
     */
    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    /**
     * Widens the int field to long; the matching setter still takes an int.
     */
    public long getRewardSecond() {
        return rewardSecond;
    }

    public void setRewardSecond(int rewardSecond) {
        this.rewardSecond = rewardSecond;
    }

    public boolean isReward() {
        return isReward;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public List<NewsListItemBean> getRelateArticle() {
        return relateArticle;
    }

    public void setRelateArticle(List<NewsListItemBean> relateArticle) {
        this.relateArticle = relateArticle;
    }

    /**
     * Leaves every field at its default: artid and the strings null, counts 0, flags false.
     */
    public NewsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wire order is artid, the ten strings from title to flag, the five ints from collected to
     * sharePrice, authComment as a byte, reward and rewardSecond, isReward as a byte, then
     * relateArticle. The Parcel constructor reads this exact sequence, so a field added here must
     * be added at the same point there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of the value, so a null artid is written as null and
        // comes back as null.
        dest.writeValue(this.artid);
        dest.writeString(this.title);
        dest.writeString(this.source);
        dest.writeString(this.srcUrl);
        dest.writeString(this.author);
        dest.writeString(this.content);
        dest.writeString(this.editor);
        dest.writeString(this.shareUrl);
        dest.writeString(this.brief);
        dest.writeString(this.shareImg);
        dest.writeString(this.flag);
        dest.writeInt(this.collected);
        dest.writeInt(this.supported);
        dest.writeInt(this.supportNum);
        dest.writeInt(this.commNum);
        dest.writeInt(this.sharePrice);
        dest.writeByte(this.authComment ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reward);
        dest.writeInt(this.rewardSecond);
        dest.writeByte(this.isReward ? (byte) 1 : (byte) 0);
        // Each article goes through NewsListItemBean.writeToParcel; a null list is written as
        // length -1.
        dest.writeTypedList(this.relateArticle);
    }

    /**
     * Mirrors writeToParcel step for step.
     */
    protected NewsBean(Parcel in) {
        // readValue needs a class loader to resolve the tagged value, so Long's loader is passed.
        // A null written by writeValue comes back as null, and the cast passes it through.
        this.artid= (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.source = in.readString();
        this.srcUrl = in.readString();
        this.author = in.readString();
        this.content = in.readString();
        this.editor = in.readString();
        this.shareUrl = in.readString();
        this.brief = in.readString();
        this.shareImg = in.readString();
        this.flag = in.readString();
        this.collected = in.readInt();
        this.supported = in.readInt();
        this.supportNum=in.readInt();
        this.commNum = in.readInt();
        this.sharePrice = in.readInt();
        this.authComment = in.readByte() != 0;
        this.reward = in.readInt();
        this.rewardSecond = in.readInt();
        this.isReward = in.readByte() != 0;
        // Yields null, not an empty list, when relateArticle was null at write time.
        this.relateArticle = in.createTypedArrayList(NewsListItemBean.CREATOR);
    }

    /**
     * Looked up by name by the Parcel machinery to rebuild NewsBean objects and arrays of them.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };
}
