/*
 * One object carries both the server's user JSON and the stored row. Gson maps fields by their own
 * names or the listed SerializedName keys, while ORMLite stores only the DatabaseField fields.
 * Values such as isLogin, cvsid and unreadNum are therefore lost when the user is read back from
 * the table. The getters and setters overlap the public fields and write the same storage, and
 * several are aliases (getUserId, currentUid, getSessionKey, getMedalPic, isGuest). The login
 * checks meet in hasSession, which both getLogin and isLogin(boolean) build on.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import cn.org.dalrifen.solterex.utils.DSUtils;

/**
 * The signed-in user. Stored in the UserInfo table with uid as the primary key; the columns are
 * the ones the database upgrade steps name. Fields without a DatabaseField live only in memory.
 */
@DatabaseTable(tableName = "UserInfo")
public class UserInfo implements Serializable {
    /**
     * uid is the primary key, so the table holds at most one row per uid. As hasSession shows, 0
     * or below means no user.
     */
    @DatabaseField(columnName = "uid", id = true)
    public long uid;
    /**
     * The session token; the server sends it as "session", the table keeps it as sessionKey.
     */
    @SerializedName(value = "session", alternate = {"sessionKey"})
    @DatabaseField(columnName = "sessionKey")
    public String session;
    @DatabaseField(columnName = "name")
    public String name;
    @DatabaseField(columnName = "phone")
    public String phone;
    @DatabaseField(columnName = "email")
    public String email;
    @DatabaseField(columnName = "nickName")
    public String nickName;
    @DatabaseField(columnName = "headUrl")
    public String headUrl;
    /**
     * sex is an int code; nothing here limits its values.
     */
    @DatabaseField(columnName = "sex")
    public int sex;
    @DatabaseField(columnName = "hospital")
    public String hospital;
    @DatabaseField(columnName = "department")
    public String department;
    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "education")
    public String education;
    @DatabaseField(columnName = "birth")
    public String birth;
    @DatabaseField(columnName = "major")
    public String major;
    @DatabaseField(columnName = "school")
    public String school;
    @DatabaseField(columnName = "invCode")
    public String invCode;
    @DatabaseField(columnName = "invUrl")
    public String invUrl;
    @DatabaseField(columnName = "enounce")
    public String enounce;
    @DatabaseField(columnName = "expert")
    public String expert;
    @DatabaseField(columnName = "organization")
    public String organization;
    @DatabaseField(columnName = "vFlag")
    public int vFlag;
    @DatabaseField(columnName = "points")
    public int points;
    /**
     * 0 not authenticated, 1 authenticated, 2 refused (see reason), 3 in review.
     */
    @DatabaseField(columnName = "authFlag")
    public int authFlag;
    @DatabaseField(columnName = "wechatName")
    public String wechatName;
    /**
     * The WeChat openid.
     */
    @SerializedName(value = "opened", alternate = {"openid", "openId"})
    @DatabaseField(columnName = "opened")
    public String opened;
    /**
     * Gson fills this from medalSmallPicUrl or medalPic, and both getMedalPic and
     * getMedalSmallPicUrl return it.
     */
    @SerializedName(value = "medalSmallPicUrl", alternate = {"medalPic"})
    @DatabaseField(columnName = "medalSmallPicUrl")
    public String medalSmallPicUrl;
    @DatabaseField(columnName = "subCount")
    public int subCount;
    @DatabaseField(columnName = "fansCount")
    public int fansCount;
    @DatabaseField(columnName = "vdoCount")
    public int vdoCount;
    @DatabaseField(columnName = "proCount")
    public int proCount;
    @DatabaseField(columnName = "mallUrl")
    public String mallUrl;
    @DatabaseField(columnName = "reason")
    public String reason;
    @DatabaseField(columnName = "type")
    public int type;
    @DatabaseField(columnName = "rankUrl")
    public String rankUrl;
    @DatabaseField(columnName = "rankFlag")
    public boolean rankFlag;
    @DatabaseField(columnName = "rank")
    public String rank;
    @DatabaseField(columnName = "studioId")
    public long studioId;
    /**
     * The followed categories as a JSON array string.
     */
    @DatabaseField(columnName = "focusCats")
    public String focusCats;
    @DatabaseField(columnName = "guid")
    public String guid;
    @DatabaseField(columnName = "summary")
    public String summary;
    @DatabaseField(columnName = "totalMoney")
    public int totalMoney;
    @DatabaseField(columnName = "payMoney")
    public int payMoney;
    @DatabaseField(columnName = "isPwd")
    public boolean isPwd;
    @DatabaseField(columnName = "surveyUrl")
    public String surveyUrl;
    @DatabaseField(columnName = "submitTime")
    public String submitTime;
    @DatabaseField(columnName = "addFlag")
    public int addFlag;
    @DatabaseField(columnName = "addressFlag")
    public int addressFlag;
    @DatabaseField(columnName = "authRewardPoints")
    public int authRewardPoints;
    @DatabaseField(columnName = "youzanMallUrl")
    public String youzanMallUrl;
    @DatabaseField(columnName = "medalCount")
    public int medalCount;
    @DatabaseField(columnName = "videoSignLinkUrl")
    public String videoSignLinkUrl;
    @DatabaseField(columnName = "graduationTime")
    public String graduationTime;
    /**
     * hspid, pvcid, majorId, schoolId and studioId are plain longs, so unlike deptId an absent
     * value reads 0.
     */
    @DatabaseField(columnName = "hspid")
    public long hspid;
    @DatabaseField(columnName = "pvcid")
    public long pvcid;
    /**
     * deptId is a boxed Long, so a row or JSON without it leaves null rather than 0. Unboxing a
     * null into a long throws NullPointerException.
     */
    @DatabaseField(columnName = "deptId")
    public Long deptId;
    @DatabaseField(columnName = "majorId")
    public long majorId;
    @DatabaseField(columnName = "schoolId")
    public long schoolId;
    @DatabaseField(columnName = "isFocusedYxjYszGzh")
    public boolean isFocusedYxjYszGzh;
    /**
     * Set for a visitor login (user/visitorRegisterLogin): a session without an account.
     */
    @DatabaseField(columnName = "isVisitor")
    public boolean isVisitor;
    @DatabaseField(columnName = "survey")
    public String survey;
    @DatabaseField(columnName = "anonymousNickName")
    public String anonymousNickName;
    @DatabaseField(columnName = "anonymousCommentHeadUrl")
    public String anonymousCommentHeadUrl;
    /**
     * Boxed like deptId, so it can be null and the same unboxing caution holds.
     */
    @DatabaseField(columnName = "ksbdSubjectId")
    public Long ksbdSubjectId;
    @DatabaseField(columnName = "ksbdSubjectEnName")
    public String ksbdSubjectEnName;
    @DatabaseField(columnName = "ksbdSubjectName")
    public String ksbdSubjectName;

    // Not stored: the upgrade steps keep no column for these.
    public String cvsid;
    /**
     * These fields are not transient, so Java serialization still carries them even though the
     * table does not.
     */
    public double ymMoneyAdr;
    public double ymMoneyIph;
    public int unreadNum;
    public int couponNum;
    public String commentDes;
    public boolean firstRegister;
    public int awardPoints;
    public int bindWechatFlag;
    /**
     * Set by the legacy login flow when its login request succeeded.
     */
    public boolean isLogin;

    /**
     * ORMLite needs this no-argument constructor to build the user from its row, and Gson uses it
     * as well.
     */
    public UserInfo() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * getUserId and currentUid return uid, as getUid does.
     */
    public long getUserId() {
        return uid;
    }

    public long currentUid() {
        return uid;
    }

    /**
     * currentHeadUrl and currentNickName return the headUrl and nickName fields unchanged, null
     * included.
     */
    public String currentHeadUrl() {
        return headUrl;
    }

    public String currentNickName() {
        return nickName;
    }

    /**
     * getSessionKey and setSessionKey read and write session, the field stored in the sessionKey
     * column.
     */
    public String getSessionKey() {
        return session;
    }

    public void setSessionKey(String sessionKey) {
        this.session = sessionKey;
    }

    /**
     * Returns the opened field, which Gson fills from any of its three keys.
     */
    public String getOpenId() {
        return opened;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    /**
     * invCode and invUrl have setters only; reading them goes through the public fields.
     */
    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public void setInvUrl(String invUrl) {
        this.invUrl = invUrl;
    }

    public String getEnounce() {
        return enounce;
    }

    public void setEnounce(String enounce) {
        this.enounce = enounce;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * setAuthFlag and setReason are separate setters for the review state and its text, and
     * neither sets the other.
     */
    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The identity name of type (doctor, nurse, ...), empty for an unknown type.
     */
    public String getTypeName() {
        // Delegates to DSUtils with the raw type code; this class does not check its range.
        return DSUtils.getIdentityByType(type);
    }

    public String getMedalSmallPicUrl() {
        return medalSmallPicUrl;
    }

    public void setMedalSmallPicUrl(String medalSmallPicUrl) {
        this.medalSmallPicUrl = medalSmallPicUrl;
    }

    public String getMedalPic() {
        return medalSmallPicUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    /**
     * cvsid has no column, so a user read back from the table has it null until it is set again.
     */
    public void setCvsid(String cvsid) {
        this.cvsid = cvsid;
    }

    public String getCvsid() {
        return cvsid;
    }

    /**
     * Takes the JSON array text as is; nothing here parses or checks it.
     */
    public void setFocusCats(String focusCats) {
        this.focusCats = focusCats;
    }

    /**
     * Like cvsid, unreadNum and the ymMoney values live only in memory.
     */
    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public void setYmMoneyAdr(double ymMoneyAdr) {
        this.ymMoneyAdr = ymMoneyAdr;
    }

    public void setYmMoneyIph(double ymMoneyIph) {
        this.ymMoneyIph = ymMoneyIph;
    }

    /**
     * The flag is a stored column, so unlike isLogin it survives a reload.
     */
    public boolean isVisitor() {
        return isVisitor;
    }

    /**
     * Same as isVisitor: a visitor session holds no account of its own.
     */
    public boolean isGuest() {
        return isVisitor;
    }

    /**
     * Logged in through the legacy login flow, or a session is held for a uid.
     */
    public boolean getLogin() {
        // isLogin is not stored, so after a reload this rests on hasSession alone. Uid 42 with a
        // non-empty session gives true; uid 0 gives false unless setLogin(true) was called.
        return isLogin || hasSession();
    }

    /**
     * Sets only the in-memory flag and leaves uid and session alone, so setLogin(false) still
     * leaves getLogin true while a session is held.
     */
    public void setLogin(boolean login) {
        this.isLogin = login;
    }

    /**
     * A session is held (uid above zero and a session token) and its kind matches: visitor true
     * asks for a visitor session, false for a full account login.
     */
    public boolean isLogin(boolean visitor) {
        // With a held session and isVisitor true, isLogin(true) is true and isLogin(false) is
        // false. Without a session, both are false.
        return hasSession() && isVisitor == visitor;
    }

    private boolean hasSession() {
        // uid must be above zero, and session must be neither null nor "", since TextUtils.isEmpty
        // covers both. A negative uid counts as no session.
        return uid > 0L && !TextUtils.isEmpty(session);
    }
}
