/*
 * Holds one guide record that Gson fills from JSON and that Android components pass to each other
 * as a Parcelable. Several fields accept alternate JSON names, so payloads with different key
 * names fill the same property. The parcel constructor reads fields in the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package cn.org.dalrifen.solterex.guide.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class GuideData() : Parcelable {

    var source = 0

    /**
     * Gson fills this from whichever of guideId, contentId or typeId is present; if none is
     * present it stays 0.
     */
    @SerializedName(value = "guideId", alternate = ["contentId", "typeId"])
    var guideId = 0L

    /**
     * Gson accepts either onlineTime or updateTime for this field.
     */
    @SerializedName(value = "onlineTime", alternate = ["updateTime"])
    var onlineTime = 0L

    var pdfUrl: String? = null //文件链接

    var cmaGuideId = 0L

    var docType: String? = null

    var subjectId: String? = null

    var siteId = 0

    var tplContent: String? = null

    /**
     * Gson accepts either cnName or title for this field.
     */
    @SerializedName(value = "cnName", alternate = ["title"])
    var cnName: String? = null //中文标题

    var authors: String? = null //作者

    var publishDate = 0L //发布时间

    var fileSize = 0 //文件大小

    var linkUrl: String? = null

    var jumpOut = 0

    var type = 0

    /**
     * Each field is read with the same type and in the same order that writeToParcel writes it, so
     * adding, removing or reordering a field on only one side misreads every later value.
     */
    constructor(parcel: Parcel) : this() {
        source = parcel.readInt()
        guideId = parcel.readLong()
        onlineTime = parcel.readLong()
        pdfUrl = parcel.readString()
        cmaGuideId = parcel.readLong()
        docType = parcel.readString()
        subjectId = parcel.readString()
        siteId = parcel.readInt()
        tplContent = parcel.readString()
        cnName = parcel.readString()
        authors = parcel.readString()
        publishDate = parcel.readLong()
        fileSize = parcel.readInt()
        linkUrl = parcel.readString()
        jumpOut = parcel.readInt()
        type = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(source)
        parcel.writeLong(guideId)
        parcel.writeLong(onlineTime)
        parcel.writeString(pdfUrl)
        parcel.writeLong(cmaGuideId)
        parcel.writeString(docType)
        parcel.writeString(subjectId)
        parcel.writeInt(siteId)
        parcel.writeString(tplContent)
        parcel.writeString(cnName)
        parcel.writeString(authors)
        parcel.writeLong(publishDate)
        parcel.writeInt(fileSize)
        parcel.writeString(linkUrl)
        parcel.writeInt(jumpOut)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel always returns a plain GuideData built by the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GuideData> {
        override fun createFromParcel(parcel: Parcel): GuideData {
            return GuideData(parcel)
        }

        override fun newArray(size: Int): Array<GuideData?> {
            return arrayOfNulls(size)
        }
    }


}
