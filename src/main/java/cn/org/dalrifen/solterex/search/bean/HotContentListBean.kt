/*
 * Hot-content list entry with a hand-written Parcelable implementation. writeToParcel and the
 * Parcel constructor move eight fields in one fixed order, and CREATOR rebuilds instances from a
 * parcel. detail, a Gson JsonObject, is not parcelled and is null after a round trip; detailJson
 * is the string form that travels.
 */
package cn.org.dalrifen.solterex.search.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonObject

class HotContentListBean() : Parcelable {

    var detail: JsonObject? = null
    var orderNum: Int = 0
    var remark: String? = null
    var contentTitle: String? = null
    var url: String? = null
    var tag: Int = 0
    var contentType: Int = 0
    var detailJson: String? = null
    var status: Int = 0

    /**
     * Reads must match writeToParcel in order and type exactly; a field added to one must go in at
     * the same place in the other, or every later value is misread.
     */
    constructor(parcel: Parcel) : this() {
        orderNum = parcel.readInt()
        remark = parcel.readString()
        contentTitle = parcel.readString()
        url = parcel.readString()
        tag = parcel.readInt()
        contentType = parcel.readInt()
        detailJson = parcel.readString()
        status = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderNum)
        parcel.writeString(remark)
        parcel.writeString(contentTitle)
        parcel.writeString(url)
        parcel.writeInt(tag)
        parcel.writeInt(contentType)
        parcel.writeString(detailJson)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<HotContentListBean> {
        override fun createFromParcel(parcel: Parcel): HotContentListBean {
            return HotContentListBean(parcel)
        }

        override fun newArray(size: Int): Array<HotContentListBean?> {
            return arrayOfNulls(size)
        }
    }

}
