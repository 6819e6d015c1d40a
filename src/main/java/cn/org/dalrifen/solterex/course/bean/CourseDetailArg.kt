/*
 * Carries the arguments for opening a course detail screen through a Parcel. It writes and reads
 * by hand the four constructor values, followed by bean, gift, taskId and
 * smallWindowPlayCatalogId.
 */
package cn.org.dalrifen.solterex.course.bean

import android.os.Parcel
import android.os.Parcelable
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable

class CourseDetailArg(var type: Int, var typeId: Long, var from4: Int, var videoNodeId: Long = 0) :
    Parcelable {

    var bean: TDownloadVideoCatalogTable? = null

    var gift = 0

    var taskId = 0L

    var smallWindowPlayCatalogId: Long = 0L

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong()
    ) {
        // A null bean survives the round trip, since writeParcelable records the null and
        // readParcelable returns it.
        bean = parcel.readParcelable(TDownloadVideoCatalogTable::class.java.classLoader)
        gift = parcel.readInt()
        taskId = parcel.readLong()
        smallWindowPlayCatalogId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(typeId)
        parcel.writeInt(from4)
        parcel.writeLong(videoNodeId)
        parcel.writeParcelable(bean, flags)
        parcel.writeInt(gift)
        parcel.writeLong(taskId)
        parcel.writeLong(smallWindowPlayCatalogId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable rebuilds instances through the companion named CREATOR, which calls the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<CourseDetailArg> {
        override fun createFromParcel(parcel: Parcel): CourseDetailArg {
            return CourseDetailArg(parcel)
        }

        override fun newArray(size: Int): Array<CourseDetailArg?> {
            return arrayOfNulls(size)
        }
    }
}
