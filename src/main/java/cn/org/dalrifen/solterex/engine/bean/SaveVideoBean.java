/*
 * Holds one saved video course record. The fields marked with DatabaseField are stored through
 * ORMLite in the SaveVideo table, and the remaining fields hold course, professor and sharing
 * details in memory only. The object can also be passed between Android components as a
 * Parcelable. For that, writeToParcel and the Parcel constructor must handle every field in the
 * same order and with the same Parcel type. The getters and setters only read or assign the public
 * fields, so callers may use either the fields or the accessors.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "SaveVideo")
public class SaveVideoBean implements Parcelable,Serializable{
    /**
     * Rebuilds instances from a Parcel by handing the Parcel to the protected constructor, which
     * reads the fields in writeToParcel order; newArray only allocates an array of nulls of the
     * requested size for the framework.
     */
    public static final Creator<SaveVideoBean> CREATOR = new Creator<SaveVideoBean>() {
        @Override
        public SaveVideoBean createFromParcel(Parcel in) {
            return new SaveVideoBean(in);
        }

        @Override
        public SaveVideoBean[] newArray(int size) {
            return new SaveVideoBean[size];
        }
    };

    /**
     * The database generates this row key on insert, so a newly built object holds 0 here until
     * ORMLite assigns the real value after the row is created.
     */
    @DatabaseField(columnName = "id",generatedId = true)
    public long id;
    @DatabaseField(columnName = "vdoid")
    public long vdoid;
    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "fileSize")
    public String fileSize;
    /**
     * When a row is inserted without a value, the column default is 0, which matches the Java
     * default of a long field that was never set.
     */
    @DatabaseField(columnName = "finishLength", defaultValue = "0")
    public long finishLength;
    @DatabaseField(columnName = "downUrl")
    public String downUrl;
    @DatabaseField(columnName = "coverpicUrl")
    public String coverpicUrl;// 图片url
    /**
     * The field initializer, the column default and both constructors all start this at true, so
     * objects built in code agree with new rows unless a caller clears the flag.
     */
    @DatabaseField(columnName = "isMultiPart", defaultValue = "true")
    public boolean isMultiPart = true;
    /**
     * The column default is 0, the same as the Java default of an unset int, so rows and fresh
     * objects start alike.
     */
    @DatabaseField(columnName = "finishNum", defaultValue = "0")
    public int finishNum;

    @DatabaseField(columnName = "uid")
    public long uid;

    @DatabaseField(columnName = "qvid")
    public  String qvid;
    /**
     * The fields from here down have no DatabaseField annotation, so ORMLite never reads or writes
     * them; they persist only through the Parcel or through Java serialization of the whole
     * object.
     */
    public  int status;//视频的播放状态
    public  String proTitle;//教授头衔
    public  String proOrg;
    /**
     * Boxed fields such as these Longs, collect, playing and duration may be null; they use
     * writeValue and readValue, which keep null distinct from a number, whereas writeLong would
     * have no way to write a null.
     */
    public  Long endTime;
    public  Long startTime;
    public  String playUrl;
    public  String proDepartment;
    public  String org;//归属
    public  String department;
    public  String proName;
    public  String proHeadurl;//教授头像
    public  boolean signup;
    public  String proDetail;//教授简介
    public  String content;
    public  Boolean collect;
    public  Boolean playing;
    public  String shareImg;
    public  String shareUrl;
    public  Integer duration;
    public  String qvplayUrl;
    public  String textUrl;//带文本链接地址
    public int thirdFlag;//下载来源标记
    public int supported;
    public int supportNum;
    public String brief;
    public List<ClassifyBean> classify;
    public  boolean buy;
    public  int price;
    public int sharePrice;//可分享的免费条数0代表没有分享
    public String newUrl;//最新课程链接
    public String tag;
    public boolean isSelected;//在选择页面是否被选择
    public  int clickCount;//点击该课程的统计
    public boolean authComment;//能否评论该课程
    public boolean isSubscribe;//是否订阅该课程
    public long proUid;
    public long orgUid;
    public String orgUrl;//医院机构主页链接
    public float workpoint;//课程评价打分
    public float avg_workpoint;//该课程总体评价
    public boolean verifyFlag;//标记是否需要验证证书，false:不需要，true：需要
    public String ansUrl;//机构验证地址
    public String shareTitle;//分享标题
    public long classifyId;//标签id
    public int scanDuration;//浏览时长
    public int commNum;//评论数量
    /**
     * ORMLite needs this no-argument constructor to build an object for each row it loads, and it
     * fills in the column values afterwards.
     */
    public SaveVideoBean(){
        isMultiPart = true;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later read. For example, an extra writeInt
     * before title on the writing side would make title, and every field after it, read from the
     * wrong bytes.
     */
    protected SaveVideoBean(Parcel in) {
        isMultiPart = true;
        id = in.readLong();
        vdoid = in.readLong();
        title = in.readString();
        fileSize = in.readString();
        finishLength = in.readLong();
        downUrl = in.readString();
        coverpicUrl = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isMultiPart = in.readByte() != 0;
        finishNum = in.readInt();
        uid = in.readLong();
        qvid = in.readString();
        status = in.readInt();
        proTitle = in.readString();
        proOrg = in.readString();
        // readValue returns null when null was written, and otherwise the boxed Long, which is why
        // the cast keeps the boxed type.
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        playUrl = in.readString();
        proDepartment = in.readString();
        org = in.readString();
        department = in.readString();
        proName = in.readString();
        proHeadurl = in.readString();
        signup = in.readByte() != 0;
        proDetail = in.readString();
        content = in.readString();
        collect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        playing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        shareImg = in.readString();
        shareUrl = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        qvplayUrl = in.readString();
        textUrl = in.readString();
        thirdFlag = in.readInt();
        supported = in.readInt();
        supportNum = in.readInt();
        brief = in.readString();
        // The list is allocated before readList because readList appends into an existing list
        // rather than creating a new one.
        classify = new ArrayList<>();
        in.readList(classify,ClassifyBean.class.getClassLoader());
        buy = in.readByte() != 0;
        price = in.readInt();
        sharePrice = in.readInt();
        newUrl = in.readString();
        tag = in.readString();
        isSelected = in.readByte() != 0;
        clickCount = in.readInt();
        authComment = in.readByte() != 0;
        isSubscribe = in.readByte() != 0;
        proUid = in.readLong();
        orgUid = in.readLong();
        orgUrl = in.readString();
        workpoint = in.readFloat();
        avg_workpoint = in.readFloat();
        verifyFlag = in.readByte() != 0;
        ansUrl = in.readString();
        shareTitle = in.readString();
        classifyId = in.readLong();
        scanDuration = in.readInt();
        commNum = in.readInt();
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getVdoid() {
        return vdoid;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws a
     * NullPointerException; the primitive long overload further down avoids boxing.
     */
    public void setVdoid(Long vdoid) {
        this.vdoid = vdoid;
    }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public Long getEndTime() { return endTime; }

    public void setEndTime(Long endTime) { this.endTime = endTime; }

    public Long getStartTime() { return startTime; }

    public void setStartTime(Long startTime) { this.startTime = startTime; }

    public String getPlayUrl() { return playUrl;  }

    public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }

    public String getProDepartment() { return proDepartment; }

    public void setProDepartment(String proDepartment) { this.proDepartment = proDepartment; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title;  }

    public String getProName() { return proName;  }

    public void setProName(String proName) { this.proName = proName; }

    public String getCoverpicUrl() { return coverpicUrl;  }

    public void setCoverpicUrl(String coverpicUrl) { this.coverpicUrl = coverpicUrl;  }

    public String getProHeadurl() { return proHeadurl;  }

    public void setProHeadurl(String proHeadurl) { this.proHeadurl = proHeadurl; }

    public boolean isSignup() { return signup; }

    public void setSignup(boolean signup) { this.signup = signup; }

    public String getProDetail() { return proDetail;  }

    public void setProDetail(String proDetail) { this.proDetail = proDetail;  }

    public String getContent() {  return content; }

    public void setContent(String content) {  this.content = content; }

    public Boolean getCollect() { return collect; }

    public void setCollect(Boolean collect) { this.collect = collect; }

    public Boolean getPlaying() { return playing; }

    public void setPlaying(Boolean playing) { this.playing = playing; }

    public String getShareImg() {  return shareImg; }

    public void setShareImg(String shareImg) {  this.shareImg = shareImg; }

    public String getShareUrl() { return shareUrl;  }

    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }

    public Integer getDuration() { return duration; }

    public void setDuration(Integer duration) { this.duration = duration; }

    public String getQvid() { return qvid; }

    public void setQvid(String qvid) { this.qvid = qvid; }

    public String getQvplayUrl() { return qvplayUrl; }

    public void setQvplayUrl(String qvplayUrl) { this.qvplayUrl = qvplayUrl;  }

    public String getTextUrl() { return textUrl; }

    public void setTextUrl(String textUrl) {  this.textUrl = textUrl; }

    public int getThirdFlag() { return thirdFlag; }

    public void setThirdFlag(int thirdFlag) { this.thirdFlag = thirdFlag; }

    public int getSupported() { return supported; }

    public void setSupported(int supported) { this.supported = supported;  }

    public int getSupportNum() {  return supportNum; }

    public void setSupportNum(int supportNum) { this.supportNum = supportNum; }

    public String getBrief() { return brief;  }

    public void setBrief(String brief) { this.brief = brief;  }

    public List<ClassifyBean> getClassify() { return classify; }

    public void setClassify(List<ClassifyBean> classify) { this.classify = classify; }

    /**
     * An overload of the boxed setter; a call with a primitive long argument resolves to this one.
     */
    public void setVdoid(long vdoid) {
        this.vdoid = vdoid;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public boolean isMultiPart() {
        return isMultiPart;
    }

    /**
     * Writes the same field that isMultiPart() reads; only the method names differ.
     */
    public void setIsMultiPart(boolean isMultiPart) {
        this.isMultiPart = isMultiPart;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFinishLength() {
        return finishLength;
    }

    public void setFinishLength(long finishLength) {
        this.finishLength = finishLength;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }


    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only changes the in-memory selection flag; this field is not a column, so saving the object
     * never stores the selection.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    /**
     * Returns 0 because the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(vdoid);
        dest.writeString(title);
        dest.writeString(fileSize);
        dest.writeLong(finishLength);
        dest.writeString(downUrl);
        dest.writeString(coverpicUrl);
        dest.writeByte((byte) (isMultiPart ? 1 : 0));
        dest.writeInt(finishNum);
        dest.writeLong(uid);
        dest.writeString(qvid);
        dest.writeInt(status);
        dest.writeString(proTitle);
        dest.writeString(proOrg);
        dest.writeValue(endTime);
        dest.writeValue(startTime);
        dest.writeString(playUrl);
        dest.writeString(proDepartment);
        dest.writeString(org);
        dest.writeString(department);
        dest.writeString(proName);
        dest.writeString(proHeadurl);
        dest.writeByte((byte) (signup ? 1 : 0));
        dest.writeString(proDetail);
        dest.writeString(content);
        dest.writeValue(collect);
        dest.writeValue(playing);
        dest.writeString(shareImg);
        dest.writeString(shareUrl);
        dest.writeValue(duration);
        dest.writeString(qvplayUrl);
        dest.writeString(textUrl);
        dest.writeInt(thirdFlag);
        dest.writeInt(supported);
        dest.writeInt(supportNum);
        dest.writeString(brief);
        // A null list is written as a length of -1, and the reader then adds nothing to its
        // freshly allocated list, so the receiving side gets an empty list instead of null.
        dest.writeList(classify);
        dest.writeByte((byte) (buy?1 : 0));
        dest.writeInt(price);
        dest.writeInt(sharePrice);
        dest.writeString(newUrl);
        dest.writeString(tag);
        dest.writeByte((byte) (isSelected?1 : 0));
        dest.writeInt(clickCount);
        dest.writeByte((byte) (authComment ? 1 : 0));
        dest.writeByte((byte) (isSubscribe ? 1 : 0));
        dest.writeLong(proUid);
        dest.writeLong(orgUid);
        dest.writeString(orgUrl);
        dest.writeFloat(workpoint);
        dest.writeFloat(avg_workpoint);
        // Written as 1 or 0 and read back with a nonzero test, like every other boolean in this
        // layout.
        dest.writeByte((byte) (verifyFlag ? 1 : 0));
        dest.writeString(ansUrl);
        dest.writeString(shareTitle);
        dest.writeLong(classifyId);
        dest.writeInt(scanDuration);
        // This is the last field written and must stay the last one read; any new field must be
        // appended on both sides at the same position.
        dest.writeInt(commNum);
    }
}
