/*
 * Carries one batch of chat messages between Android components by flattening it into a Parcel.
 * The outer bean holds the batch's time, id, an end marker and a list of messages; each message
 * holds sender, content, media and card-state fields plus a list of answers. At each level,
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order. Nested lists are handed to the inner class's CREATOR. A batch round-trips by
 * calling writeToParcel on the outer bean and CREATOR.createFromParcel on the receiving side.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessageInfoBean implements Parcelable{

    public boolean is_end;//标识是否是最后一条
    public long time;
    public String msgId;

    /**
     * May be null; writeTypedList then records a length of -1 and createTypedArrayList hands back
     * null rather than an empty list.
     */
    public List<MsgListBean> msgList;

    public MessageInfoBean() {
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: time first, then is_end, msgId and msgList, which differs
     * from declaration order. The Parcel constructor must read in exactly this sequence, and a
     * field added here must be added at the same position there or every later field is read from
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.time);
        // is_end becomes one byte, 1 for true and 0 for false; the reader treats any nonzero byte
        // as true.
        dest.writeByte(this.is_end ? (byte) 1 : (byte) 0);
        dest.writeString(this.msgId);
        // Each element is written through MsgListBean.writeToParcel, so the nested message layout
        // becomes part of this bean's layout.
        dest.writeTypedList(this.msgList);
    }

    /**
     * Rebuilds a bean from a Parcel positioned at data written by writeToParcel; CREATOR calls it.
     */
    protected MessageInfoBean(Parcel in) {
        this.time = in.readLong();
        this.is_end = in.readByte() != 0;
        this.msgId = in.readString();
        // Needs MsgListBean.CREATOR to construct each element; a stored length of -1 yields null.
        this.msgList = in.createTypedArrayList(MsgListBean.CREATOR);
    }

    /**
     * Android's Parcel machinery looks up this static field by the name CREATOR to rebuild beans;
     * newArray lets it allocate typed arrays when a Parcelable array is read.
     */
    public static final Creator<MessageInfoBean> CREATOR = new Creator<MessageInfoBean>() {
        @Override
        public MessageInfoBean createFromParcel(Parcel source) {
            return new MessageInfoBean(source);
        }

        @Override
        public MessageInfoBean[] newArray(int size) {
            return new MessageInfoBean[size];
        }
    };

    /**
     * One message in the batch, itself Parcelable so it can be written as an element of msgList.
     */
    public static class MsgListBean implements Parcelable{
        /**
         * Two messages are equal when both msgType and id match, whatever their other fields hold.
         * For example, a message with id 7 and msgType 2 equals another with id 7, msgType 2 and
         * different text, so List.contains, indexOf and remove find it, while id 7 with msgType 3
         * does not. Any object that is not a MsgListBean, including null, gives false.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof MsgListBean) {
                if (((MsgListBean) o).msgType == msgType && ((MsgListBean) o).id == id) {
                    return true;
                }
            }
            return false;
        }

        public long id;
        public long uid;
        public String name;
        public String headImg;
        public int userRole;
        public int msgType;
        public long msgTime;
        public String textContent;//文字信息
        public String imgUrl;//图片url
        public int imgWidth;
        public int imgHeight;
        public String vodUrl;
        public int vodDuration;
        public String refQuestionText;
        /**
         * The studio a survey card (msgType survey) belongs to: its cover and name.
         */
        public String studioImg;
        public String studioName;
        public boolean answerFlag;//是否已回答
        public boolean questionFlag;//是否有追问
        public List<AnsListBean> ansList;
        public int status;//卡片的状态
        public String localUrl;//语音或文字或图片文件的本地路径
        public boolean hadUpload;//语音消息是否已经上传
        public boolean read;
        public boolean isPlaying;//语音是否正在播放

        public MsgListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 24 fields in declaration order, and the Parcel constructor mirrors it field
         * by field, so an insertion here must be matched there. Fields describing on-device state
         * such as localUrl, hadUpload and isPlaying are written too, so a copy rebuilt from the
         * Parcel keeps them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeLong(this.uid);
            dest.writeString(this.name);
            dest.writeString(this.headImg);
            dest.writeInt(this.userRole);
            dest.writeInt(this.msgType);
            dest.writeLong(this.msgTime);
            dest.writeString(this.textContent);
            dest.writeString(this.imgUrl);
            dest.writeInt(this.imgWidth);
            dest.writeInt(this.imgHeight);
            dest.writeString(this.vodUrl);
            dest.writeInt(this.vodDuration);
            dest.writeString(this.refQuestionText);
            dest.writeString(this.studioImg);
            dest.writeString(this.studioName);
            // Each boolean goes as one byte, 1 or 0, and is read back as true when nonzero.
            dest.writeByte(this.answerFlag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.questionFlag ? (byte) 1 : (byte) 0);
            // The answer list sits between questionFlag and status; AnsListBean.writeToParcel
            // supplies each element's bytes, and a null list is recorded as length -1.
            dest.writeTypedList(this.ansList);
            dest.writeInt(this.status);
            dest.writeString(this.localUrl);
            dest.writeByte(this.hadUpload ? (byte) 1 : (byte) 0);
            dest.writeByte(this.read ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the same sequence writeToParcel wrote; data laid out by any other writer leaves
         * the fields misaligned.
         */
        protected MsgListBean(Parcel in) {
            this.id = in.readLong();
            this.uid = in.readLong();
            this.name = in.readString();
            this.headImg = in.readString();
            this.userRole = in.readInt();
            this.msgType = in.readInt();
            this.msgTime = in.readLong();
            this.textContent = in.readString();
            this.imgUrl = in.readString();
            this.imgWidth = in.readInt();
            this.imgHeight = in.readInt();
            this.vodUrl = in.readString();
            this.vodDuration = in.readInt();
            this.refQuestionText = in.readString();
            this.studioImg = in.readString();
            this.studioName = in.readString();
            this.answerFlag = in.readByte() != 0;
            this.questionFlag = in.readByte() != 0;
            // Gives null for a list written as null, so callers cannot assume ansList is non-null
            // after a round trip.
            this.ansList = in.createTypedArrayList(AnsListBean.CREATOR);
            this.status = in.readInt();
            this.localUrl = in.readString();
            this.hadUpload = in.readByte() != 0;
            this.read = in.readByte() != 0;
            this.isPlaying = in.readByte() != 0;
        }

        /**
         * Used by the Parcel machinery and by MessageInfoBean's Parcel constructor to rebuild
         * messages.
         */
        public static final Creator<MsgListBean> CREATOR = new Creator<MsgListBean>() {
            @Override
            public MsgListBean createFromParcel(Parcel source) {
                return new MsgListBean(source);
            }

            @Override
            public MsgListBean[] newArray(int size) {
                return new MsgListBean[size];
            }
        };

        /**
         * One answer attached to a message, flattened as an element of the message's ansList.
         */
        public static class AnsListBean implements Parcelable{

            public long id;//回答ID
            public int ansType;
            public String name;
            public String headUrl;
            public String textContent;
            public String imgUrl;
            public int imgWidth;
            public int imgHeight;
            public String vodUrl;
            public int vodDuration;
            public String localUrl;

            public AnsListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes eleven values in declaration order; the Parcel constructor below reads them
             * back in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(this.id);
                dest.writeInt(this.ansType);
                dest.writeString(this.name);
                dest.writeString(this.headUrl);
                dest.writeString(this.textContent);
                dest.writeString(this.imgUrl);
                dest.writeInt(this.imgWidth);
                dest.writeInt(this.imgHeight);
                dest.writeString(this.vodUrl);
                dest.writeInt(this.vodDuration);
                dest.writeString(this.localUrl);
            }

            protected AnsListBean(Parcel in) {
                this.id = in.readLong();
                this.ansType = in.readInt();
                this.name = in.readString();
                this.headUrl = in.readString();
                this.textContent = in.readString();
                this.imgUrl = in.readString();
                this.imgWidth = in.readInt();
                this.imgHeight = in.readInt();
                this.vodUrl = in.readString();
                this.vodDuration = in.readInt();
                this.localUrl = in.readString();
            }

            /**
             * Used by createTypedArrayList in MsgListBean's Parcel constructor to rebuild each
             * answer.
             */
            public static final Creator<AnsListBean> CREATOR = new Creator<AnsListBean>() {
                @Override
                public AnsListBean createFromParcel(Parcel source) {
                    return new AnsListBean(source);
                }

                @Override
                public AnsListBean[] newArray(int size) {
                    return new AnsListBean[size];
                }
            };
        }

    }
}
