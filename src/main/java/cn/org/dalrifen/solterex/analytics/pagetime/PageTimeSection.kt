/*
 * One timed segment of a page visit, measured with elapsed realtime between start and stop.
 * Segments link through parent, and totals and emptiness are worked out by recursing up that
 * chain. The whole chain is written to a Parcel in a fixed field order.
 */
package cn.org.dalrifen.solterex.analytics.pagetime

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import cn.org.dalrifen.solterex.utils.LogUtils

/**
 * 页面停留时长分段，总时长沿 parent 链累加
 */
class PageTimeSection(): Parcelable {
    var parent: PageTimeSection? = null
    /**
     * A value of -1 means start has not been called.
     */
    var startTime: Long = -1
    // 时间段
    var duration: Long = 0

    constructor(parcel: Parcel) : this() {
        parent = parcel.readParcelable(PageTimeSection::class.java.classLoader)
        duration = parcel.readLong()
        startTime = parcel.readLong()
    }

    fun stop(){
        // A duration is recorded only once. For example, a start at 10000 and a stop at 12500
        // store 2500, and a later stop leaves it unchanged until reset.
        if (startTime != -1L && duration <= 0){
           duration = SystemClock.elapsedRealtime() - startTime
        }
    }

    public fun getTotalDuration() : Long {
        LogUtils.i("tyf", "分段时长：$duration")
        // For example, a parent with 3000 and this section with 2500 give 5500. Each section logs
        // its own share.
        return duration + (parent?.getTotalDuration() ?: 0)
    }

    fun isEmpty(): Boolean{
        // True if this section never started and holds no time, or if any ancestor is empty.
        return (startTime == -1L && duration == 0L || parent?.isEmpty() == true)
    }

    /**
     * The parent link is dropped too, so later totals count only this section.
     */
    fun reset(){
        startTime = -1
        duration = 0
        parent = null
    }

    fun start(){
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * The write order of parent, duration and startTime must match the read order in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(parent, flags)
        parcel.writeLong(duration)
        parcel.writeLong(startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static field named CREATOR, which this named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<PageTimeSection> {
        override fun createFromParcel(parcel: Parcel): PageTimeSection {
            return PageTimeSection(parcel)
        }

        override fun newArray(size: Int): Array<PageTimeSection?> {
            return arrayOfNulls(size)
        }
    }
}
