/*
 * Holds one chat message of a subject: its sender, text or media sizes, voice length, roles and
 * send status. It also keeps client-side state such as voice playback, the read flag and local
 * file paths. Two messages count as the same when msgType and messageID both match, and hashCode
 * caches a hash of just those two fields. writeToParcel and the Parcel constructor carry every
 * field in one fixed order, including the client-side ones and the cached hash, so a bean sent
 * through a Parcel keeps its playing and read flags.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectChatBean implements Parcelable{

	public int notifyType;
	public int msgType;
	public long messageID;
	public long userID;
	public String userName;
	public String userHead;
	public String msg;
	public long msgTime;
	public int imageWidth;
	public int imageHeight;
	public int voiceSeconds;
	public int studioRole;
	public int subjectRole;
	public int status; // 0：失败 1：成功 2：发送中
	public boolean hadUpload;
	
	/**
	 * Private and reached through the accessors below; the no-argument constructor leaves both
	 * false, and only the setters or the Parcel constructor change them.
	 */
	private boolean isVoicePlaying;    //语音是否正在播放
	private boolean isVoiceRead;       //语音是否读过
	
	private String strLocalVoicePath = "";  //本地语音路径
	public String strLocalImagePath = "";   //本地图片路径
	/**
	 * Cached hash value, where 0 means not computed yet.
	 */
	private volatile int hashCode = 0;

	public SubjectChatBean() {
		
	}
	
	@Override
	public boolean equals(Object o) {
		// Equality needs both fields to match, so the same messageID under a different msgType is
		// a different message.
		return (o instanceof SubjectChatBean) ? (((SubjectChatBean)o).msgType == this.msgType && ((SubjectChatBean)o).messageID == this.messageID) : false;
	}

	
	public boolean isVoicePlaying() {
		return isVoicePlaying;
	}

	public void setVoicePlaying(boolean isVoicePlaying) {
		this.isVoicePlaying = isVoicePlaying;
	}

	
	public boolean isVoiceRead() {
		return isVoiceRead;
	}

	public void setVoiceRead(boolean isVoiceRead) {
		this.isVoiceRead = isVoiceRead;
	}
	
	@Override
	public String toString() {
		return "SubjectChatBean{" +
				"notifyType=" + notifyType +
				", msgType=" + msgType +
				", messageID=" + messageID +
				", userName='" + userName + '\'' +
				", userHead='" + userHead + '\'' +
				", msg='" + msg + '\'' +
				", msgTime=" + msgTime +
				", imageWidth=" + imageWidth +
				", imageHeight=" + imageHeight +
				", voiceSeconds=" + voiceSeconds +
				", studioRole=" + studioRole +
				", subjectRole=" + subjectRole +
				", status=" + status +
				", hadUpload=" + hadUpload +
				", isVoicePlaying=" + isVoicePlaying +
				", isVoiceRead=" + isVoiceRead +
				", strLocalVoicePath='" + strLocalVoicePath + '\'' +
				", strLocalImagePath='" + strLocalImagePath + '\'' +
				", hashCode=" + hashCode +
				'}';
	}

	public String getLocalVoicePath() {
		return strLocalVoicePath;
	}

	public void setLocalVoicePath(String strLocalVoicePath) {
		this.strLocalVoicePath = strLocalVoicePath;
	}

	@Override
	public int hashCode() {
		if(hashCode == 0) {
			// Example: msgType 1 and messageID 10 give 961 + 1 = 962, then 31 * 962 + 10 = 29832.
			// The high 32 bits of messageID are folded in by XOR.
			int result = 961 + this.msgType;
			result = 31 * result + (int) (this.messageID ^ (this.messageID >>> 32));
			hashCode = result;
		}
		return hashCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.notifyType);
		dest.writeInt(this.msgType);
		dest.writeLong(this.messageID);
		dest.writeLong(this.userID);
		dest.writeString(this.userName);
		dest.writeString(this.userHead);
		dest.writeString(this.msg);
		dest.writeLong(this.msgTime);
		dest.writeInt(this.imageWidth);
		dest.writeInt(this.imageHeight);
		dest.writeInt(this.voiceSeconds);
		dest.writeInt(this.studioRole);
		dest.writeInt(this.subjectRole);
		dest.writeInt(this.status);
		// Each boolean is written as one byte, 1 for true, and the reader treats any nonzero byte
		// as true.
		dest.writeByte(hadUpload ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isVoicePlaying ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isVoiceRead ? (byte) 1 : (byte) 0);
		dest.writeString(this.strLocalVoicePath);
		dest.writeString(this.strLocalImagePath);
		dest.writeInt(this.hashCode);
	}

	public static final Parcelable.Creator<SubjectChatBean> CREATOR = new Parcelable.Creator<SubjectChatBean>() {
		@Override
		public SubjectChatBean createFromParcel(Parcel source) {
			return new SubjectChatBean(source);
		}

		@Override
		public SubjectChatBean[] newArray(int size) {
			return new SubjectChatBean[size];
		}
	};

	/**
	 * Reads in exactly the order writeToParcel writes; a mismatch would shift every later field.
	 */
	protected SubjectChatBean(Parcel in) {
		this.notifyType = in.readInt();
		this.msgType = in.readInt();
		this.messageID = in.readLong();
		this.userID = in.readLong();
		this.userName = in.readString();
		this.userHead = in.readString();
		this.msg = in.readString();
		this.msgTime = in.readLong();
		this.imageWidth = in.readInt();
		this.imageHeight = in.readInt();
		this.voiceSeconds = in.readInt();
		this.studioRole = in.readInt();
		this.subjectRole = in.readInt();
		this.status = in.readInt();
		this.hadUpload = in.readByte() != 0;
		this.isVoicePlaying = in.readByte() != 0;
		this.isVoiceRead = in.readByte() != 0;
		// The local paths take whatever the Parcel holds and replace the field defaults.
		this.strLocalVoicePath = in.readString();
		this.strLocalImagePath = in.readString();
		this.hashCode = in.readInt();
	}
}
